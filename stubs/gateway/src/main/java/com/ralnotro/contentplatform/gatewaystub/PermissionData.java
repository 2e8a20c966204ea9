// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionInfo;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The permission data: permission entries with their closed user groups (CUGs), and each user's
 * permission info, from the data file's permission, permissioncug and userpermissions items.
 * Not thread-safe: PermissionService guards it.
 */
class PermissionData
{
    static final String PERMISSION = "permission";
    static final String PERMISSION_CUG = "permissioncug";
    static final String USER_PERMISSIONS = "userpermissions";

    /**
     * Permission levels are 0 (realtime) and 1 (delayed); only level 1 carries a delay period.
     */
    static final short LEVEL_COUNT = 2;

    static class Entry
    {
        final char permissionId;
        final String name;
        /** The entry's levels, each with its delay period in minutes. */
        final TreeMap<Short, Short> levels;
        final TreeMap<Character, Cug> cugs = new TreeMap<Character, Cug>();

        Entry(char permissionId, String name, TreeMap<Short, Short> levels)
        {
            this.permissionId = permissionId;
            this.name = name;
            this.levels = levels;
        }

        /**
         * The ids of the CUGs that apply at the level (or, with atLevel false, of those that do not).
         */
        List<Character> cugIds(short level, boolean atLevel)
        {
            List<Character> cugIds = new ArrayList<Character>();
            for (Cug cug : cugs.values())
            {
                if (cug.levels.contains(level) == atLevel)
                    cugIds.add(cug.cugId);
            }
            return cugIds;
        }

        int highestFieldId()
        {
            int highest = 0;
            for (Cug cug : cugs.values())
            {
                if (!cug.fieldIds.isEmpty())
                    highest = Math.max(highest, cug.fieldIds.last());
            }
            return highest;
        }
    }

    static class Cug
    {
        final char cugId;
        final TreeSet<Short> levels;
        /** The fields the CUG grants; empty: every field. */
        final TreeSet<Integer> fieldIds;

        Cug(char cugId, TreeSet<Short> levels, TreeSet<Integer> fieldIds)
        {
            this.cugId = cugId;
            this.levels = levels;
            this.fieldIds = fieldIds;
        }
    }

    static class User
    {
        final String userId;
        /** The symbol subscription quota; null: none. */
        final Long quota;
        final TreeSet<Character> cugIds;
        /** The permission ids the user holds, each with its levels; the first level is the default. */
        final Map<Character, List<Short>> permissions;
        /** The item's values, to tell a changed user on a reload. */
        final String definition;
        /** Counts the changes of the user's info: 1 as read, one more per change. */
        char updateId = 1;

        User(String userId, Long quota, TreeSet<Character> cugIds, Map<Character, List<Short>> permissions, String definition)
        {
            this.userId = userId;
            this.quota = quota;
            this.cugIds = cugIds;
            this.permissions = permissions;
            this.definition = definition;
        }
    }

    final TreeMap<Character, Entry> entries = new TreeMap<Character, Entry>();
    final TreeMap<String, User> users = new TreeMap<String, User>();

    /**
     * Reads the permission items of source; the users must be users of gateway (its user items).
     *
     * @throws IllegalArgumentException for a bad item, naming it
     */
    static PermissionData read(GatewayData source, GatewayData gateway)
    {
        PermissionData data = new PermissionData();
        for (String[] words : source.getItems(PERMISSION))
            data.putEntry(words);
        for (String[] words : source.getItems(PERMISSION_CUG))
            data.putCug(words);
        for (String[] words : source.getItems(USER_PERMISSIONS))
            data.putUser(words, gateway);
        return data;
    }

    /**
     * "permission &lt;permissionId&gt; &lt;name&gt; &lt;level&gt;[:&lt;delay&gt;][,...]": adds or
     * replaces an entry; a replaced entry keeps its CUGs, whose levels must stay among its own.
     */
    Entry putEntry(String[] words)
    {
        try
        {
            Items.expectWords(words, 4, 4);
            char permissionId = (char) Items.number(words[1], 0xFFFD);
            TreeMap<Short, Short> levels = new TreeMap<Short, Short>();
            for (String level : words[3].split(","))
            {
                String[] levelAndDelay = level.split(":", 2);
                short permissionLevel = level(levelAndDelay[0]);
                short delay = 0;
                if (levelAndDelay.length > 1)
                {
                    if (permissionLevel != 1)
                        throw new IllegalArgumentException("only level 1 has a delay period: " + level);
                    delay = (short) Items.number(levelAndDelay[1], 255);
                }
                levels.put(permissionLevel, delay);
            }
            Entry entry = new Entry(permissionId, Items.text(words[2]), levels);
            Entry old = entries.get(permissionId);
            if (old != null)
            {
                for (Cug cug : old.cugs.values())
                {
                    checkLevels(entry, cug.levels);
                    entry.cugs.put(cug.cugId, cug);
                }
            }
            entries.put(permissionId, entry);
            return entry;
        }
        catch (IllegalArgumentException e)
        {
            throw new IllegalArgumentException(Items.line(words) + ": " + e.getMessage());
        }
    }

    /**
     * "permissioncug &lt;permissionId&gt; &lt;cugId&gt; &lt;level&gt;[,&lt;level&gt;] [&lt;fieldId&gt;...]":
     * adds or replaces a CUG of an entry.
     *
     * @return the entry
     */
    Entry putCug(String[] words)
    {
        try
        {
            Items.expectWords(words, 4, Integer.MAX_VALUE);
            Entry entry = entries.get((char) Items.number(words[1], 0xFFFF));
            if (entry == null)
                throw new IllegalArgumentException("no permission entry " + words[1]);
            char cugId = (char) Items.number(words[2], 0xFFFF);
            TreeSet<Short> levels = new TreeSet<Short>();
            for (String level : words[3].split(","))
                levels.add(level(level));
            checkLevels(entry, levels);
            TreeSet<Integer> fieldIds = new TreeSet<Integer>();
            for (int i = 4; i < words.length; i++)
                fieldIds.add((int) Items.number(words[i], 0xFFFF));
            entry.cugs.put(cugId, new Cug(cugId, levels, fieldIds));
            return entry;
        }
        catch (IllegalArgumentException e)
        {
            throw new IllegalArgumentException(Items.line(words) + ": " + e.getMessage());
        }
    }

    /**
     * "userpermissions &lt;userId&gt; &lt;quota|-&gt; &lt;cugId&gt;[,...]|- &lt;permissionId&gt;:&lt;level&gt;[,&lt;level&gt;]...":
     * adds or replaces a user's permission info; a replaced user's update id goes up by one.
     */
    User putUser(String[] words, GatewayData gateway)
    {
        try
        {
            Items.expectWords(words, 4, Integer.MAX_VALUE);
            String userId = words[1];
            if (gateway.getPassword(userId) == null)
                throw new IllegalArgumentException("no user " + userId);
            Long quota = words[2].equals("-") ? null : Items.number(words[2], 0xFFFFFFFFL);
            TreeSet<Character> cugIds = new TreeSet<Character>();
            if (!words[3].equals("-"))
            {
                for (String cugId : words[3].split(","))
                    cugIds.add((char) Items.number(cugId, 0xFFFF));
            }
            Map<Character, List<Short>> permissions = new LinkedHashMap<Character, List<Short>>();
            for (int i = 4; i < words.length; i++)
            {
                String[] idAndLevels = words[i].split(":", 2);
                if (idAndLevels.length < 2)
                    throw new IllegalArgumentException("<permissionId>:<level>[,<level>] expected: " + words[i]);
                Entry entry = entries.get((char) Items.number(idAndLevels[0], 0xFFFF));
                if (entry == null)
                    throw new IllegalArgumentException("no permission entry " + idAndLevels[0]);
                List<Short> levels = new ArrayList<Short>();
                for (String level : idAndLevels[1].split(","))
                {
                    short permissionLevel = level(level);
                    if (levels.contains(permissionLevel) || !entry.levels.containsKey(permissionLevel))
                        throw new IllegalArgumentException("level " + level + " repeated or not one of the entry's: " + words[i]);
                    levels.add(permissionLevel);
                }
                permissions.put(entry.permissionId, levels);
            }
            User user = new User(userId, quota, cugIds, permissions, Items.line(words).substring(words[0].length()).trim());
            User old = users.get(userId);
            if (old != null)
                user.updateId = (char) (old.updateId + 1);
            users.put(userId, user);
            return user;
        }
        catch (IllegalArgumentException e)
        {
            throw new IllegalArgumentException(Items.line(words) + ": " + e.getMessage());
        }
    }

    /**
     * What the user may see at each permission level, by permission id, with the user's symbol
     * subscription quota: the permission info the client works out from its permission context
     * (UserPermissionInfo.populatePermissionInfo). Holds a map for each level; an unknown user gets
     * empty maps and no quota.
     */
    PermissionInfo permissionInfo(String userId) throws MiddlewareException
    {
        PermissionInfo permissionInfo = new PermissionInfo();
        for (short level = 0; level < LEVEL_COUNT; level++)
            permissionInfo.permissionLevelInfoList.add(new TreeMap<Character, PermissionInfo.PermissionIdInfo>());
        User user = users.get(userId);
        if (user == null)
            return permissionInfo;
        if (user.quota != null)
            permissionInfo.symbolSubscriptionQuota.set(user.quota);
        for (Map.Entry<Character, List<Short>> permission : user.permissions.entrySet())
        {
            Entry entry = entries.get(permission.getKey());
            if (entry == null)
                continue;
            for (short level : permission.getValue())
            {
                PermissionInfo.PermissionIdInfo permissionIdInfo = fields(user, entry, level);
                if (permissionIdInfo != null)
                    permissionInfo.permissionLevelInfoList.get(level).put(entry.permissionId, permissionIdInfo);
            }
        }
        return permissionInfo;
    }

    /**
     * The fields of the entry the user gets at the level through the entry's CUGs for that level
     * the user is in: none of them, nothing (null); every CUG of the entry, all fields; else the
     * fields of those CUGs, or, when one of them grants every field, all fields but those of the
     * entry's other CUGs.
     */
    private static PermissionInfo.PermissionIdInfo fields(User user, Entry entry, short level)
    {
        List<Cug> held = new ArrayList<Cug>();
        for (Cug cug : entry.cugs.values())
        {
            if (cug.levels.contains(level) && user.cugIds.contains(cug.cugId))
                held.add(cug);
        }
        if (held.isEmpty())
            return null;

        PermissionInfo.PermissionIdInfo permissionIdInfo = new PermissionInfo.PermissionIdInfo();
        permissionIdInfo.name = entry.name;
        if (held.size() == entry.cugs.size())
        {
            permissionIdInfo.type = PermissionInfo.PermissionIdInfo.Type.TYPE_ALL_FIELDS;
            return permissionIdInfo;
        }
        permissionIdInfo.type = PermissionInfo.PermissionIdInfo.Type.TYPE_INCLUDE_FIELDS;
        for (Cug cug : held)
        {
            if (cug.fieldIds.isEmpty())
                permissionIdInfo.type = PermissionInfo.PermissionIdInfo.Type.TYPE_EXCLUDE_FIELDS;
        }
        TreeSet<Integer> fieldIds = new TreeSet<Integer>();
        for (Cug cug : entry.cugs.values())
        {
            boolean included = held.contains(cug);
            if (included == (permissionIdInfo.type == PermissionInfo.PermissionIdInfo.Type.TYPE_INCLUDE_FIELDS))
                fieldIds.addAll(cug.fieldIds);
        }
        permissionIdInfo.fieldIdList.addAll(fieldIds);
        return permissionIdInfo;
    }

    private static short level(String word)
    {
        return (short) Items.number(word, LEVEL_COUNT - 1);
    }

    private static void checkLevels(Entry entry, TreeSet<Short> levels)
    {
        if (!entry.levels.keySet().containsAll(levels))
            throw new IllegalArgumentException("a CUG's levels must be among its entry's levels " + entry.levels.keySet());
    }
}
