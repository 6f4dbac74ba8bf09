package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class TextPrinter
{
    private boolean singleLine;
    
    private TextPrinter(final boolean singleLine)
    {
        this.singleLine = false;
        this.singleLine = singleLine;
    }
    
    public TextPrinter(final boolean singleLine, final byte unused)
    {
        this(singleLine);
    }
    
    private void printUnknownFieldList(final int n, final int n2, final List<?> list, final TextOutput textOutput) throws IOException {
        for (final Object next : list)
        {
            textOutput.print(String.valueOf(n));
            textOutput.print(": ");
            TextFormat.printUnknownFieldValue(n2, next, textOutput);
            textOutput.print(this.singleLine ? " " : "\n");
        }
    }
    
    public static void printMessageTo(final TextPrinter textPrinter, final Message message, final TextOutput textOutput) throws IOException
    {
        textPrinter.printMessage(message, textOutput);
    }
    
    public static void printUnknownFieldsTo(final TextPrinter textPrinter, final UnknownFieldSet set, final TextOutput textOutput) throws IOException
    {
        textPrinter.printUnknownFields(set, textOutput);
    }
    
    private void printSingleField(final FieldDescriptor fieldDescriptor, final Object o, final TextOutput textOutput) throws IOException
    {
        if (fieldDescriptor.isExtension())
        {
            textOutput.print("[");
            if (fieldDescriptor.getContainingType().getOptions().getMessageSetWireFormat() && fieldDescriptor.getType() == FieldDescriptor.Type.MESSAGE && fieldDescriptor.isOptional() && fieldDescriptor.getExtensionScope() == fieldDescriptor.getMessageType())
            {
                textOutput.print(fieldDescriptor.getMessageType().getFullName());
            }
            else
            {
                textOutput.print(fieldDescriptor.getFullName());
            }
            textOutput.print("]");
        }
        else if (fieldDescriptor.getType() == FieldDescriptor.Type.GROUP)
        {
            textOutput.print(fieldDescriptor.getMessageType().getName());
        }
        else
        {
            textOutput.print(fieldDescriptor.getName());
        }
        if (fieldDescriptor.getJavaType() == FieldDescriptor.JavaType.MESSAGE)
        {
            if (this.singleLine)
            {
                textOutput.print(" { ");
            }
            else
            {
                textOutput.print(" {\n");
                textOutput.indent();
            }
        }
        else
        {
            textOutput.print(": ");
        }
        this.printFieldValue(fieldDescriptor, o, textOutput);
        if (fieldDescriptor.getJavaType() == FieldDescriptor.JavaType.MESSAGE)
        {
            if (this.singleLine)
            {
                textOutput.print("} ");
            }
            else
            {
                textOutput.outdent();
                textOutput.print("}\n");
            }
        }
        else if (this.singleLine)
        {
            textOutput.print(" ");
        }
        else
        {
            textOutput.print("\n");
        }
    }
    
    public void printField(final FieldDescriptor fieldDescriptor, final Object o, final TextOutput textOutput) throws IOException
    {
        if (fieldDescriptor.isRepeated())
        {
            for (final Object next : (List)o)
            {
                this.printSingleField(fieldDescriptor, next, textOutput);
            }
        }
        else
        {
            this.printSingleField(fieldDescriptor, o, textOutput);
        }
    }
    
    public void printMessage(final Message message, final TextOutput textOutput) throws IOException
    {
        for (final Map.Entry<FieldDescriptor, Object> entry : message.getAllFields().entrySet())
        {
            this.printField(entry.getKey(), entry.getValue(), textOutput);
        }
        this.printUnknownFields(message.getUnknownFields(), textOutput);
    }
    
    public void printUnknownFields(final UnknownFieldSet set, final TextOutput textOutput) throws IOException
    {
        for (final Map.Entry<Integer, UnknownFieldSet.Field> entry : set.asMap().entrySet())
        {
            final int intValue = entry.getKey();
            final UnknownFieldSet.Field field = entry.getValue();
            this.printUnknownFieldList(intValue, 0, field.getVarintList(), textOutput);
            this.printUnknownFieldList(intValue, 5, field.getFixed32List(), textOutput);
            this.printUnknownFieldList(intValue, 1, field.getFixed64List(), textOutput);
            this.printUnknownFieldList(intValue, 2, field.getLengthDelimitedList(), textOutput);
            for (final UnknownFieldSet set2 : field.getGroupList())
            {
                textOutput.print(entry.getKey().toString());
                if (this.singleLine)
                {
                    textOutput.print(" { ");
                }
                else
                {
                    textOutput.print(" {\n");
                    textOutput.indent();
                }
                this.printUnknownFields(set2, textOutput);
                if (this.singleLine)
                {
                    textOutput.print("} ");
                }
                else
                {
                    textOutput.outdent();
                    textOutput.print("}\n");
                }
            }
        }
    }
    
    public void printFieldValue(final FieldDescriptor fieldDescriptor, final Object o, final TextOutput textOutput) throws IOException
    {
        switch (fieldDescriptor.getType())
        {
            case INT32:
            case SINT32:
            case SFIXED32: {
                textOutput.print(((Integer)o).toString());
                break;
            }
            case INT64:
            case SINT64:
            case SFIXED64: {
                textOutput.print(((Long)o).toString());
                break;
            }
            case BOOL: {
                textOutput.print(((Boolean)o).toString());
                break;
            }
            case FLOAT: {
                textOutput.print(((Float)o).toString());
                break;
            }
            case DOUBLE: {
                textOutput.print(((Double)o).toString());
                break;
            }
            case UINT32:
            case FIXED32: {
                textOutput.print(TextFormat.unsignedToString(((Integer)o).intValue()));
                break;
            }
            case UINT64:
            case FIXED64: {
                textOutput.print(TextFormat.unsignedToString(((Long)o).longValue()));
                break;
            }
            case STRING: {
                textOutput.print("\"");
                textOutput.print(TextFormat.escapeText((String)o));
                textOutput.print("\"");
                break;
            }
            case BYTES: {
                textOutput.print("\"");
                textOutput.print(TextFormat.escapeBytes((ByteString)o));
                textOutput.print("\"");
                break;
            }
            case ENUM: {
                textOutput.print(((Descriptors.EnumValueDescriptor)o).getName());
                break;
            }
            case MESSAGE:
            case GROUP: {
                this.printMessage((Message)o, textOutput);
                break;
            }
            default: {
                break;
            }
        }
    }
}
