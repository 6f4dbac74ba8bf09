package com.alrirex.communication;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * A field's value by its index in the message's descriptor, for IndexedMessage and its Builder: the
 * typed getters of each message's OrBuilder read through these. An unset scalar reads as its
 * descriptor default, an unset list as empty.
 */
public interface IndexedMessageOrBuilder extends MessageOrBuilder {
    <T> T get(int index);

    /** For message and enum fields, whose unset value is the type's default. */
    <T> T get(int index, T unset);

    boolean has(int index);

    <T> List<T> list(int index);
}
