package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public final class FieldDescriptorHolder implements FieldDescriptorSource
{
    private Descriptors.FieldDescriptor field = null;
    
    public FieldDescriptorHolder(final GeneratedMessage.GeneratedExtension extension, final Descriptors.FieldDescriptor fieldDescriptor)
    {
        field = fieldDescriptor;
    }
    
    @Override
    public final Descriptors.FieldDescriptor getFieldDescriptor()
    {
        return field;
    }
}
