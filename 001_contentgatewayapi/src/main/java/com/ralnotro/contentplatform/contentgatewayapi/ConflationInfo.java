/*
 * Holds the gateway's conflation capabilities and fills them from a generic message.
 * deserializeGeneric reads four optional fields, described by static Field descriptors in the
 * nested ConflationInfoMessage and registered in its fieldsMap, then converts each wire value into
 * the public Java fields. The list and map fields are replaced by new collections on every call,
 * while isDynamicConflationAvailable only changes when its field is present.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.AssociatedSequenceContentTypeHelper;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConflationInfo
{
    public boolean isDynamicConflationAvailable;

    static class ConflationInfoMessage extends MessageBase
    {
        /**
         * Map from field id to descriptor, handed to MessageStorage.deserialize; it is static and
         * shared by every deserialization.
         */
        static public Map<Short,Field>    fieldsMap = new HashMap<Short,Field>();

        ConflationInfoMessage()
        {}

        static Field conflationTypeList =
                new Field((short)1, new SequenceContentTypeHelper(FieldType.UINT8),
                FieldTraits.OptionalTraits);

        static Field  dynamicConflationAvailable = new Field((short)2, FieldType.BOOLEAN,
                FieldTraits.OptionalTraits);
        static Field conflationIntervalList =
                new Field((short)3, new SequenceContentTypeHelper(FieldType.UINT32),
                FieldTraits.OptionalTraits);

        /**
         * Field 4 is a map keyed by a UINT8 permission level whose values are maps from a UINT16
         * table number to a UINT32 interval; deserializeGeneric reads it as Map<Short,
         * Map<Character, Long>>.
         */
        static Field feedConflationIntervalMap =
                new Field((short)4, new AssociatedSequenceContentTypeHelper(FieldType.UINT8,
                                                                new AssociatedSequenceContentTypeHelper(FieldType.UINT16,
                                                                                                        new Field((short)0, FieldType.UINT32, FieldTraits.MandatoryTraits).getContentTypeHelper())), FieldTraits.OptionalTraits);

        /**
         * Static initialisers run in textual order, so the Field descriptors above must stay
         * declared before this block or null would be registered.
         */
        static
        {
            addField(fieldsMap, conflationTypeList);
            addField(fieldsMap, dynamicConflationAvailable);
            addField(fieldsMap, conflationIntervalList);
            addField(fieldsMap, feedConflationIntervalMap);
        }
    }

    public List<Integer> conflationIntervalList = new ArrayList<Integer>();
    public List<ConflationType> conflationTypeList = new ArrayList<ConflationType>();
    public Map<Short, Map<Character, Integer>> feedConflationIntervalMap = new HashMap<Short, Map<Character, Integer>>();

    public void deserializeGeneric(MessageValidator validator) throws MiddlewareException
    {
        MessageStorage storage = new MessageStorage();
        storage.deserialize(validator, ConflationInfoMessage.fieldsMap);

        // An absent field comes back as null here; each converter turns null into an empty
        // collection, so this method never leaves these public fields null.
        conflationTypeList = toConflationTypeList((List<Short>)storage.get(ConflationInfoMessage.conflationTypeList));

        Boolean aDynamicConflationAvailable =
                (Boolean)storage.get(ConflationInfoMessage.dynamicConflationAvailable);
        // The field is left untouched when the message omits it, so an earlier true value
        // survives.
        if (aDynamicConflationAvailable != null)
            isDynamicConflationAvailable = aDynamicConflationAvailable;

        conflationIntervalList = toConflationIntervalList((List<Long>)storage.get(ConflationInfoMessage.conflationIntervalList));

        feedConflationIntervalMap = toFeedConflationIntervalMap((Map<Short, Map<Character, Long>>)storage.get(ConflationInfoMessage.feedConflationIntervalMap));
    }

    /**
     * Copies the two-level map, converting each Long interval with intValue, which keeps only the
     * low 32 bits just as toConflationIntervalList does.
     */
    private static Map<Short, Map<Character, Integer>> toFeedConflationIntervalMap(Map<Short, Map<Character, Long>> feedConflationIntervalMap)
    {
        Map<Short, Map<Character, Integer>> map = new HashMap<Short, Map<Character, Integer>>();

        if (feedConflationIntervalMap != null)
        {
            for (Short permissionLevel : feedConflationIntervalMap.keySet())
            {
                Map<Character, Integer> mapTableNumberToConflationIntervalConverted =
                        new HashMap<Character, Integer>();
                for (Character tableNumber : feedConflationIntervalMap.get(permissionLevel).keySet())
                {
                    mapTableNumberToConflationIntervalConverted
                            .put(tableNumber, feedConflationIntervalMap.get(permissionLevel).get(tableNumber).intValue());
                }

                // Every permission level is kept, even one whose inner map is empty.
                map.put(permissionLevel, mapTableNumberToConflationIntervalConverted);
            }
        }

        return map;
    }

    private static List<Integer> toConflationIntervalList(List<Long> longConflationIntervalList)
    {
        List<Integer> list = new ArrayList<Integer>();
        if (longConflationIntervalList != null)
        {
            for (long conflationInterval : longConflationIntervalList)
            {
                // The cast keeps the low 32 bits, so a UINT32 interval of 3000000000 becomes
                // -1294967296.
                list.add((int)conflationInterval);
            }
        }

        return list;
    }

    private static List<ConflationType> toConflationTypeList(List<Short> shortConflationTypeList)
    {
        List<ConflationType> list = new ArrayList<ConflationType>();
        if (shortConflationTypeList != null)
        {
            for (Short conflationType : shortConflationTypeList)
            {
                // Unboxes the Short and narrows it to a byte for fromId; an id of 1 gives
                // CONFLATION_TYPE_QUOTE, while an id with no matching constant adds null to the
                // list.
                list.add(ConflationType.fromId((byte)(short)conflationType));
            }
        }

        return list;
    }
}
