package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.UserInfo;
import com.ralnotro.contentplatform.contentgatewayapi.permission.*;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.BinaryString;
import org.junit.jupiter.api.Test;

import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

class PermissionContextTest
{
    // Indexed by permission id: cug -> fields it grants (empty: all). Level 0 is open to every
    // cug of an entry, level 1 of entry 10 to cug 2 only.
    private static final List<PermissionEntry> ENTRIES = new ArrayList<>();

    private static void entry(int id, Map<Character, List<Integer>> cugs, List<Character> level1Cugs)
    {
        List<PermissionEntry.PermissionLevelInfo> levels = List.of(new PermissionEntry.PermissionLevelInfo(), new PermissionEntry.PermissionLevelInfo());
        levels.get(0).cugIdList.addAll(cugs.keySet());
        levels.get(1).cugIdList.addAll(level1Cugs);
        while (ENTRIES.size() <= id)
            ENTRIES.add(null);
        ENTRIES.set(id, new PermissionEntry((char) id, levels, new HashMap<>(cugs)));
    }

    static
    {
        entry(10, Map.of('\u0001', List.of(3, 4, 9), '\u0002', List.of(6)), List.of('\u0002'));
        entry(20, Map.of('\u0001', List.of(), '\u0002', List.of(4, 5)), List.of());
        entry(30, Map.of('\u0001', List.of(7)), List.of());
        entry(40, Map.of('\u0002', List.of(8)), List.of());
        entry(50, Map.of('\u0001', List.of(), '\u0002', List.of(5, 6)), List.of());
    }

    // A user holding cug 1 only, with level 0 of every entry, and level 1 (its default) of 10.
    private final PermissionContext permissionContext = new PermissionContext();

    PermissionContextTest()
    {
        UserPermissionInfo userPermissionInfo = new UserPermissionInfo();
        userPermissionInfo.setCugIdList(new ArrayList<>(List.of('\u0001')));
        Map<Character, UserPermissionIdLevelInfo> levels = new HashMap<>();
        for (int id = 10; id <= 50; id += 10)
        {
            UserPermissionIdLevelInfo level = new UserPermissionIdLevelInfo();
            level.permissionLevelList.add((short) 0);
            if (id == 10)
            {
                level.permissionLevelList.add((short) 1);
                level.defaultPermissionLevel = 1;
            }
            levels.put((char) id, level);
        }
        userPermissionInfo.setPermissionIdMap(levels);
        UserInfo userInfo = new UserInfo();
        userInfo.userPermissionInfo = userPermissionInfo;
        permissionContext.setPermissionEntryList(ENTRIES);
        permissionContext.setUserInfo(userInfo);
    }

    private static String text(FieldIdBitmap bitmap)
    {
        return bitmap.type + " " + bitmap.fields;
    }

    private String text(int permissionId) throws MiddlewareException
    {
        return text(permissionContext.getFieldIdBitmap(new short[] { 0 }, (char) permissionId));
    }

    private String text(String expression) throws MiddlewareException
    {
        return text(permissionContext.getFieldIdBitmap(new short[] { 0 }, new BinaryString(expression)));
    }

    @Test
    void userCugsDecideTheFieldBitmap() throws MiddlewareException
    {
        assertEquals("TYPE_INCLUDE_FIELDS {3, 4, 9}", text(10));
        // Cug 1 grants every field but those of the cug the user lacks.
        assertEquals("TYPE_EXCLUDE_FIELDS {4, 5}", text(20));
        assertTrue(text(30).startsWith("TYPE_ALL_FIELDS"));
        assertTrue(text(40).startsWith("TYPE_NO_FIELDS"));
        FieldIdBitmap exclude = permissionContext.getFieldIdBitmap(new short[] { 0 }, (char) 20);
        assertTrue(exclude.isPermissioned(100) && !exclude.isPermissioned(5));

        // Level 255 asks for the default level, and is rewritten to it.
        short[] byDefault = { 255 };
        assertEquals(FieldIdBitmap.Type.TYPE_NO_FIELDS, permissionContext.getFieldIdBitmap(byDefault, (char) 10).type);
        assertEquals(1, byDefault[0]);
    }

    @Test
    void expressionBitmapIsTheUnion() throws MiddlewareException
    {
        // include {3,4,9} or exclude {4,5}, either way round; exclude {4,5} or exclude {5,6}
        assertEquals("TYPE_EXCLUDE_FIELDS {5}", text("0x000A0014"));
        assertEquals("TYPE_EXCLUDE_FIELDS {5}", text("0x0014000A"));
        assertEquals("TYPE_EXCLUDE_FIELDS {5}", text("0x00140032"));
        // nothing or include {3,4,9}; then or all fields
        assertEquals("TYPE_INCLUDE_FIELDS {3, 4, 9}", text("0x0028000A"));
        assertTrue(text("0x0028000A001E").startsWith("TYPE_ALL_FIELDS"));

        // A union leaves the bitmaps it was made from as they were.
        assertEquals("TYPE_EXCLUDE_FIELDS {5}", text("0x0028000A0014"));
        assertEquals("TYPE_INCLUDE_FIELDS {3, 4, 9}", text(10));
    }

    @Test
    void permissionIdListFollowsTheEntryList()
    {
        assertEquals(List.of((char) 10, (char) 20, (char) 30, (char) 40, (char) 50), permissionContext.getPermissionIdList());
        permissionContext.setPermissionEntryList(ENTRIES.subList(0, 21));
        assertEquals(List.of((char) 10, (char) 20), permissionContext.getPermissionIdList());
    }
}
