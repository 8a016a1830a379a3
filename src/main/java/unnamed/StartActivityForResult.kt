package unnamed

/** The contract that MainActivity registers: androidx's own, under the name it imports. */
typealias StartActivityForResult = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
