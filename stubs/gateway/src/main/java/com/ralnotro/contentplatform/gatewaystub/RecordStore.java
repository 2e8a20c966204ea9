// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolPattern;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.BinaryString;
import com.ralnotro.middleware.fieldtypes.IFieldType;
import com.ralnotro.middleware.fieldtypes.Rational;
import com.ralnotro.middleware.fieldtypes.TRational;
import com.ralnotro.middleware.fieldtypes.TextString;
import com.ralnotro.middleware.fieldtypes.UInt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * The gateway's realtime records, read from the data file's "record" items:
 * <pre>
 * record &lt;table&gt; &lt;symbol&gt; &lt;entityType&gt; [&lt;fieldId&gt;=&lt;type&gt;:&lt;value&gt;]...
 * </pre>
 * The table is a number, 0 to 65535 (table '%' is 37). Values are written as parseField describes. The records of a table are kept in
 * symbol order (String.compareTo). All methods are thread-safe; the records handed out are
 * copies.
 */
public class RecordStore
{
    /**
     * One record: its key, entity type, fields by id, and the count of updates it has seen.
     */
    public static class Record
    {
        private final SymbolId key;
        private final int entityType;
        private final TreeMap<Integer, IFieldType> fields;
        private int updateCount;

        Record(SymbolId key, int entityType, Map<Integer, IFieldType> fields)
        {
            this.key = key;
            this.entityType = entityType;
            this.fields = new TreeMap<Integer, IFieldType>(fields);
        }

        Record(Record other)
        {
            this(other.key, other.entityType, other.fields);
            updateCount = other.updateCount;
        }

        /**
         * A new SymbolId each call.
         */
        public SymbolId getKey()
        {
            return new SymbolId(key.tableNumber, key.symbol);
        }

        public int getEntityType()
        {
            return entityType;
        }

        /**
         * The fields by id, in id order. The values are not changed afterwards: an update puts
         * new values in.
         */
        public Map<Integer, IFieldType> getFields()
        {
            return Collections.unmodifiableMap(fields);
        }

        /**
         * Updates seen since the data was read; 0 for a record never updated.
         */
        public int getUpdateCount()
        {
            return updateCount;
        }
    }

    private final TreeMap<Character, TreeMap<String, Record>> tables = new TreeMap<Character, TreeMap<String, Record>>();

    /**
     * Reads the "record" items.
     *
     * @throws IllegalArgumentException for a bad item; the message quotes it
     */
    public RecordStore(List<String[]> items)
    {
        for (String[] words : items)
        {
            try
            {
                if (words.length < 4)
                    throw new IllegalArgumentException("record takes a table, a symbol, an entity type and fields");
                SymbolId key = new SymbolId(parseTable(words[1]), words[2]);
                int entityType = (int) Items.number(words[3], 0xFFFF);
                Map<Integer, IFieldType> fields = new TreeMap<Integer, IFieldType>();
                for (int i = 4; i < words.length; i++)
                    parseField(words[i], fields);
                tables.computeIfAbsent(key.tableNumber, table -> new TreeMap<String, Record>())
                    .put(key.symbol, new Record(key, entityType, fields));
            }
            catch (IllegalArgumentException e)
            {
                throw new IllegalArgumentException(String.join(" ", words) + ": " + e.getMessage());
            }
        }
    }

    /**
     * A table number, 0 to 65535.
     */
    public static char parseTable(String word)
    {
        return (char) Items.number(word, 0xFFFF);
    }

    /**
     * Parses "&lt;fieldId&gt;=&lt;type&gt;:&lt;value&gt;" into fields. The field id is 0 to 16383;
     * type and value are one of
     * <pre>
     * uint:&lt;n&gt;                    0 to 4294967295
     * rational:&lt;decimal&gt;          e.g. 107.75; its decimal places (0 to 9) pick the denominator
     * trational:&lt;decimal&gt;[:&lt;tick&gt;:&lt;trend1&gt;:&lt;trend2&gt;]   tick up|down, trends
     *                                undefined|unchanged|up|down; without them all are undefined
     * text:&lt;text&gt;                 %20 stands for a blank
     * binary:0x&lt;hex&gt;              16-bit little-endian units, as BinaryString reads its text
     * time:&lt;hh:mm:ss[.mmm]&gt;
     * date:&lt;yyyy-mm-dd&gt;
     * datetime:&lt;yyyy-mm-ddThh:mm:ss[.mmm]&gt;
     * </pre>
     *
     * @throws IllegalArgumentException for a bad field
     */
    public static void parseField(String word, Map<Integer, IFieldType> fields)
    {
        int equals = word.indexOf('=');
        if (equals < 0)
            throw new IllegalArgumentException("<fieldId>=<type>:<value> expected: " + word);
        fields.put((int) Items.number(word.substring(0, equals), 0x3FFF), parseValue(word.substring(equals + 1)));
    }

    /**
     * Parses "&lt;type&gt;:&lt;value&gt;" as parseField describes.
     *
     * @throws IllegalArgumentException for a bad value
     */
    private static IFieldType parseValue(String typeAndValue)
    {
        int colon = typeAndValue.indexOf(':');
        if (colon < 0)
            throw new IllegalArgumentException("<type>:<value> expected: " + typeAndValue);
        String type = typeAndValue.substring(0, colon);
        String value = typeAndValue.substring(colon + 1);
        try
        {
            switch (type)
            {
                case "uint":
                    return new UInt(Items.number(value, 0xFFFFFFFFL));
                case "rational":
                    return parseRational(value);
                case "trational":
                    return parseTRational(value);
                case "text":
                    return new TextString(Items.text(value));
                case "binary":
                    if (!value.matches("0x[0-9A-Fa-f]+"))
                        throw new IllegalArgumentException("0x and hex digits expected: " + value);
                    return new BinaryString(value);
                case "time":
                    return TypedFields.time(LocalTime.parse(value));
                case "date":
                    return TypedFields.date(LocalDate.parse(value));
                case "datetime":
                    return TypedFields.dateTime(LocalDateTime.parse(value));
                default:
                    throw new IllegalArgumentException("unknown field type " + type);
            }
        }
        catch (MiddlewareException | DateTimeParseException e)
        {
            throw new IllegalArgumentException("bad " + type + " value " + value);
        }
    }

    private static Rational parseRational(String value)
    {
        try
        {
            return TypedFields.rational(TypedFields.parseDecimal(value));
        }
        catch (ArithmeticException e)
        {
            throw new IllegalArgumentException("too large: " + value);
        }
    }

    private static TRational parseTRational(String value) throws MiddlewareException
    {
        String[] parts = value.split(":");
        if (parts.length != 1 && parts.length != 4)
            throw new IllegalArgumentException("<decimal>[:<tick>:<trend1>:<trend2>] expected: " + value);
        Rational rational = parseRational(parts[0]);
        if (parts.length == 1)
            return new TRational(rational, TRational.Tick.TICK_UNDEFINED, TRational.Trend.TREND_UNDEFINED, TRational.Trend.TREND_UNDEFINED);
        try
        {
            if (!parts[1].equals("up") && !parts[1].equals("down"))
                throw new IllegalArgumentException();
            return new TRational(rational, TRational.Tick.valueOf("TICK_" + parts[1].toUpperCase()),
                TRational.Trend.valueOf("TREND_" + parts[2].toUpperCase()), TRational.Trend.valueOf("TREND_" + parts[3].toUpperCase()));
        }
        catch (IllegalArgumentException e)
        {
            throw new IllegalArgumentException("tick up|down and trends undefined|unchanged|up|down expected: " + value);
        }
    }

    /**
     * The record with this key, or null.
     */
    public synchronized Record get(SymbolId key)
    {
        TreeMap<String, Record> table = tables.get(key.tableNumber);
        Record record = (table == null) ? null : table.get(key.symbol);
        return (record == null) ? null : new Record(record);
    }

    /**
     * Every record of every table, by table and symbol.
     */
    public synchronized List<Record> getRecords()
    {
        List<Record> records = new ArrayList<Record>();
        for (TreeMap<String, Record> table : tables.values())
        {
            for (Record record : table.values())
                records.add(new Record(record));
        }
        return records;
    }

    /**
     * The first (or last) record of the table in symbol order, or null for a table without records.
     */
    public synchronized Record getFirst(char tableNumber, boolean last)
    {
        TreeMap<String, Record> table = tables.get(tableNumber);
        if (table == null || table.isEmpty())
            return null;
        return new Record(last ? table.lastEntry().getValue() : table.firstEntry().getValue());
    }

    /**
     * Up to count records of the key's table after its symbol in symbol order, or, for previous,
     * before it, the nearest first. The symbol need not be a record's.
     */
    public synchronized List<Record> getNext(SymbolId key, int count, boolean previous)
    {
        List<Record> records = new ArrayList<Record>();
        TreeMap<String, Record> table = tables.get(key.tableNumber);
        if (table == null)
            return records;
        NavigableMap<String, Record> range = previous ? table.headMap(key.symbol, false).descendingMap() : table.tailMap(key.symbol, false);
        for (Record record : range.values())
        {
            if (records.size() == count)
                break;
            records.add(new Record(record));
        }
        return records;
    }

    /**
     * The record with the key, or else the nearest by symbol in its table: of the records just
     * before and just after the symbol, the one sharing the longer leading part with it (the one
     * after on a tie). Null for a table without records.
     */
    public synchronized Record getMatch(SymbolId key)
    {
        TreeMap<String, Record> table = tables.get(key.tableNumber);
        if (table == null || table.isEmpty())
            return null;
        Map.Entry<String, Record> before = table.floorEntry(key.symbol);
        if (before != null && before.getKey().equals(key.symbol))
            return new Record(before.getValue());
        Map.Entry<String, Record> after = table.ceilingEntry(key.symbol);
        if (after == null || (before != null && commonPrefixLength(before.getKey(), key.symbol) > commonPrefixLength(after.getKey(), key.symbol)))
            return new Record(before.getValue());
        return new Record(after.getValue());
    }

    private static int commonPrefixLength(String a, String b)
    {
        int length = 0;
        while (length < a.length() && length < b.length() && a.charAt(length) == b.charAt(length))
            length++;
        return length;
    }

    /**
     * The records of the table (every table for 0xFFFF) whose symbol matches the pattern, in table
     * and symbol order, or the reverse.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_FORMAT for a bad pattern, as SymbolPattern
     *         parses it
     */
    public synchronized List<Record> getPattern(char tableNumber, String pattern, boolean reverse) throws MiddlewareException
    {
        SymbolPattern symbolPattern = new SymbolPattern();
        symbolPattern.initialize(pattern);
        List<Record> records = new ArrayList<Record>();
        for (Map.Entry<Character, TreeMap<String, Record>> table : tables.entrySet())
        {
            if (tableNumber != 0xFFFF && table.getKey() != tableNumber)
                continue;
            for (Record record : table.getValue().values())
            {
                if (symbolPattern.isMatch(record.key.symbol, 0))
                    records.add(new Record(record));
            }
        }
        if (reverse)
            Collections.reverse(records);
        return records;
    }

    /**
     * Puts the new field values into the record and counts the update.
     *
     * @return the updated record
     * @throws IllegalArgumentException when there is no record with the key
     */
    public synchronized Record update(SymbolId key, Map<Integer, IFieldType> changes)
    {
        TreeMap<String, Record> table = tables.get(key.tableNumber);
        Record record = (table == null) ? null : table.get(key.symbol);
        if (record == null)
            throw new IllegalArgumentException("no record " + (int) key.tableNumber + " " + key.symbol);
        record.fields.putAll(changes);
        record.updateCount++;
        return new Record(record);
    }
}
