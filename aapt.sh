#!/usr/bin/env bash
# Run by Maven: unpacks the AARs in target/aars/<scope>/, puts their classes on the class path and
# links the app's res/ with theirs into R.java ($1) and target/res.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
out=target/aar
rm -rf "$out" "$1" && mkdir -p "$out" "$1" target/classes target/test-classes
res=() packages=()
for aar in target/aars/*/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  classes=target/classes
  case "$aar" in target/aars/test/*) classes=target/test-classes;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 does not read <id name="x"/> in values files.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$1" -F target/res.ap_ \
  ${extra:+--extra-packages "$extra"}
