/*
 * Builder over a Message instance. Every mutator calls copyOnWrite first, then changes the
 * instance through a static Message helper and returns this for chaining. Getters read the current
 * instance directly. Two setters take nested builders and store what they build.
 */
package unnamed;

public final class ProtoBuilder extends GeneratedBuilder implements MessageAccessor {

    public final Item3 getFirst()
    {
        return ((Message)instance).getFirst();
    }

    public final Item5 getSecond()
    {
        return ((Message)instance).getSecond();
    }

    public final ProtoBuilder addAllItems(Iterable iterable)
    {
        // Each mutator here calls copyOnWrite before any Message helper touches instance.
        copyOnWrite();
        Message.addAllItems((Message)instance, iterable);
        return this;
    }

    public final ProtoBuilder clearItems()
    {
        copyOnWrite();
        Message.clearItems((Message)instance);
        return this;
    }

    public final ProtoBuilder setFirst(Item2 item2)
    {
        copyOnWrite();
        // The built result is cast to Item3, so a build of any other type throws
        // ClassCastException before anything is stored.
        Message.setFirst((Message)instance, (Item3)item2.build());
        return this;
    }

    public final  ProtoBuilder setThird(Item6 item6)
    {
        copyOnWrite();
        Message.setThird((Message)instance, item6);
        return this;
    }

    public final ProtoBuilder setSecondValue(Item4 item4)
    {
        copyOnWrite();
        // Same pattern as setFirst: the nested builder is built here and its result cast to Item5.
        Message.setSecond((Message)instance, (Item5)item4.build());
        return this;
    }

    public final ProtoBuilder setName(String s)
    {
        copyOnWrite();
        Message.setName((Message)instance, s);
        return this;
    }

    public final String getName()
    {
        return ((Message)instance).getName();
    }

    public final ProtoBuilder setFourth(Item7 item7)
    {
        copyOnWrite();
        Message.setFourth((Message)instance, item7);
        return this;
    }

    public final ProtoBuilder setFifth(Item item)
    {
        copyOnWrite();
        Message.setFifth((Message)instance, item);
        return this;
    }



    ProtoBuilder(BuilderToken builderToken)
    {
        // Every builder starts from Message.DEFAULT_INSTANCE.
        super(Message.DEFAULT_INSTANCE);
    }
}
