/*
 * Stores each protobuf field of a message or builder in an Object array slot at the field's
 * descriptor index, with null meaning unset. A builder changes slots through set, add and clear,
 * and each of these rejects null values and calls onChanged. The protected constructor takes a
 * snapshot of a builder's array. Reads on both sides go through value and items, so an unset
 * scalar falls back to its descriptor default and an unset list reads as empty.
 */
package com.alrirex.communication;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Base of the messages of cmn, cs and be that are kept in their smallest form. Each field's value
 * stands at the field's index in the message's descriptor (null while unset); the typed accessors
 * of a message's OrBuilder and Builder, which its FieldAccessorTable reflects on, read and write it
 * there. Parsing, serialising, sizes, equality and text come from GeneratedMessage's
 * descriptor-driven defaults.
 */
public abstract class IndexedMessage<M extends IndexedMessage<M, B>, B extends IndexedMessage.Builder<M, B>>
        extends GeneratedMessage implements IndexedMessageOrBuilder {
    private static final long serialVersionUID = 0L;
    private final Object[] values;

    /** The default instance: every field unset. */
    protected IndexedMessage() {
        // Left null, so each read below tests values for null before indexing, and every field of
        // the default instance reads as unset.
        values = null;
    }

    protected IndexedMessage(Builder<M, B> builder) {
        super(builder);
        // The array is cloned and each list slot is copied into an unmodifiable list, so later set
        // or add calls on the same builder do not show in the built message; non-list values are
        // shared as they are.
        values = builder.values.clone();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof List) {
                values[i] = Collections.unmodifiableList(new ArrayList<Object>((List<?>) values[i]));
            }
        }
    }

    protected abstract FieldAccessorTable internalGetFieldAccessorTable();

    protected abstract B newBuilderForType(BuilderParent parent);

    public B newBuilderForType() {
        return newBuilderForType((BuilderParent) null);
    }

    public B toBuilder() {
        // A new builder with no parent, filled from this message's set fields through
        // GeneratedMessage's descriptor-driven mergeFrom.
        return newBuilderForType().mergeFrom(this);
    }

    public <T> T get(int index) {
        return value(values, index, this);
    }

    public <T> T get(int index, T unset) {
        // The caller's fallback is returned only for a null slot; a set slot goes through get,
        // which returns the stored value.
        return values == null || values[index] == null ? unset : this.<T>get(index);
    }

    public boolean has(int index) {
        return values != null && values[index] != null;
    }

    public <T> List<T> list(int index) {
        // An unset list reads as an immutable empty list, never null.
        return values == null ? Collections.<T>emptyList() : IndexedMessage.<T>items(values[index]);
    }

    @SuppressWarnings("unchecked")
    static <T> T value(Object[] values, int index, MessageOrBuilder owner) {
        Object value = values == null ? null : values[index];
        // A null slot falls back to the default of the descriptor field at the same index, so
        // indexes must follow the descriptor's field order; for example, an unset field at index 2
        // returns getFields().get(2).getDefaultValue().
        return (T) (value != null ? value : owner.getDescriptorForType().getFields().get(index).getDefaultValue());
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(Object list) {
        // Wraps the slot in an unmodifiable view, so callers cannot change a builder's list
        // through it, though the view still shows later adds made through the builder.
        return list == null ? Collections.<T>emptyList() : Collections.unmodifiableList((List<T>) list);
    }

    public abstract static class Builder<M extends IndexedMessage<M, B>, B extends Builder<M, B>>
            extends GeneratedMessage.Builder<B> implements IndexedMessageOrBuilder {
        private final M defaultInstance;
        private final Object[] values;

        protected Builder(BuilderParent parent, M defaultInstance) {
            super(parent);
            this.defaultInstance = defaultInstance;
            // One slot per descriptor field, all null, so a new builder starts with every field
            // unset.
            values = new Object[getDescriptorForType().getFields().size()];
        }

        public M getDefaultInstanceForType() {
            return defaultInstance;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return defaultInstance.internalGetFieldAccessorTable();
        }

        public abstract M buildPartial();

        public M build() {
            M result = buildPartial();
            // Throws when isInitialized reports a missing required field; buildPartial alone skips
            // this check.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public B clone() {
            // Copies by building a partial message and merging it into a fresh builder, so the
            // clone's slots are filled from a snapshot of this one.
            return defaultInstance.newBuilderForType().mergeFrom(buildPartial());
        }

        public B clear() {
            super.clear();
            // Resets the parent class's state first, then empties every slot so that each field
            // reads as unset again.
            Arrays.fill(values, null);
            return self();
        }

        public <T> T get(int index) {
            return value(values, index, this);
        }

        public <T> T get(int index, T unset) {
            return values[index] == null ? unset : this.<T>get(index);
        }

        public boolean has(int index) {
            return values[index] != null;
        }

        public <T> List<T> list(int index) {
            return items(values[index]);
        }

        protected final B set(int index, Object value) {
            values[index] = checked(value);
            return changed();
        }

        protected final B set(int index, int position, Object value) {
            // Replaces an element of a list that must already reach position; on an unset slot
            // mutableList makes an empty list, and List.set then throws IndexOutOfBoundsException.
            mutableList(index).set(position, checked(value));
            return changed();
        }

        protected final B add(int index, Object value) {
            mutableList(index).add(checked(value));
            return changed();
        }

        protected final B clear(int index) {
            // Null is the unset marker, which checked keeps set and add from storing.
            values[index] = null;
            return changed();
        }

        @SuppressWarnings("unchecked")
        private List<Object> mutableList(int index) {
            if (values[index] == null) {
                values[index] = new ArrayList<Object>();
            }
            return (List<Object>) values[index];
        }

        private static Object checked(Object value) {
            if (value == null) {
                throw new NullPointerException();
            }
            return value;
        }

        private B changed() {
            // onChanged lets GeneratedMessage.Builder pass the edit on to a parent builder before
            // this builder is returned for chaining.
            onChanged();
            return self();
        }

        @SuppressWarnings("unchecked")
        private B self() {
            // The cast holds because each concrete builder declares itself as B.
            return (B) this;
        }
    }
}
