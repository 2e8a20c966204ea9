// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A sequence value: a four-byte little-endian element count, then each element as its helper
 * writes it. Decodes to the container from createContainer(), an ArrayList by default; encodes
 * from any Collection.
 */
public class SequenceContentTypeHelper<T> extends ContentTypeHelper<Collection<T>>
{
    private final ContentTypeHelper<? extends T> elementHelper;

    @SuppressWarnings("unchecked")
    public SequenceContentTypeHelper(FieldType elementType)
    {
        this((ContentTypeHelper<? extends T>) new ScalarContentTypeHelper(elementType));
    }

    public SequenceContentTypeHelper(ContentTypeHelper<? extends T> elementHelper)
    {
        this.elementHelper = elementHelper;
    }

    /**
     * The container the decoded elements are added to.
     */
    public Collection<T> createContainer()
    {
        return new ArrayList<T>();
    }

    @Override
    Collection<T> read(MessageValidator validator) throws MiddlewareException
    {
        long count = validator.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE);
        Collection<T> container = createContainer();
        for (long i = 0; i < count; i++)
            container.add(elementHelper.read(validator));
        return container;
    }

    @Override
    void write(MessageBuilder builder, Object value) throws MiddlewareException
    {
        Collection<?> elements = (Collection<?>) value;
        builder.appendUInt(elements.size(), MessageHandler.Endian.ENDIAN_LITTLE);
        for (Object element : elements)
            elementHelper.write(builder, element);
    }
}
