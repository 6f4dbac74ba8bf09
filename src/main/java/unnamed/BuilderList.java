/*
 * Presents the elements of a protobuf RepeatedFieldBuilder as a List of their live builders, so
 * edits made through an element from get change the builder's contents. Size is read from the
 * builder on every call. Add and set are inherited from AbstractList and throw.
 */
package unnamed;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;

import java.util.AbstractList;
import java.util.List;

public final class BuilderList<MType extends GeneratedMessage, BType extends GeneratedMessage.Builder, IType extends MessageOrBuilder> extends AbstractList implements List
{
    private RepeatedFieldBuilder<MType, BType, IType> builder;
    
    public BuilderList(RepeatedFieldBuilder<MType, BType, IType> builder)
    {
        this.builder = builder;
    }
    
    public final void markModified()
    {
        // Bumps modCount so that iterators already open on this view fail fast with
        // ConcurrentModificationException after the builder changes.
        this.modCount++;
    }
    
    @Override
    public final Object get(int n)
    {
        return this.builder.getBuilder(n);
    }
    
    @Override
    public final int size()
    {
        return this.builder.getCount();
    }
}
