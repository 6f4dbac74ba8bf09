package com.alrirex.communication;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/** The typed accessors read through these; an unset scalar reads as its descriptor default. */
public interface IndexedMessageOrBuilder extends MessageOrBuilder {
    <T> T get(int index);

    /** For message and enum fields, whose unset value is the type's default. */
    <T> T get(int index, T unset);

    boolean has(int index);

    <T> List<T> list(int index);
}
