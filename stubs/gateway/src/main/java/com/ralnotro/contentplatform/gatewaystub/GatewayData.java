// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in gateway's data, read from a plain text file: one item per line, the first word
 * naming the item's kind, blank lines and lines starting with # skipped. The shipped file
 * stubs/gateway/data/gateway.txt describes the kinds at its top. The kinds below are read here;
 * the lines of any other kind are kept as they are for the service that reads them (getItems).
 */
public class GatewayData
{
    /** Names of the service item. */
    public static final String HISTORY = "history";
    public static final String SYMBOL_DIRECTORY = "symboldirectory";
    public static final String NEWS_SERVER = "newsserver";
    public static final String REQUEST_ID_IN_UPDATES = "requestidinupdates";

    private final Map<String, String> passwords = new HashMap<String, String>();
    private String version = "";
    private final Map<String, Boolean> services = new HashMap<String, Boolean>();
    private short serviceState = ContentGatewayInfo.SERVICE_STATE_ONLINE;
    private List<Short> permissionLevels = new ArrayList<Short>();
    private final Map<String, List<String[]>> items = new HashMap<String, List<String[]>>();

    public GatewayData()
    {
        for (String name : new String[] { HISTORY, SYMBOL_DIRECTORY, NEWS_SERVER, REQUEST_ID_IN_UPDATES })
            services.put(name, false);
    }

    /**
     * Reads the file (UTF-8).
     *
     * @throws IOException when it cannot be read or a line is not a valid item; the message names
     *         the file and the line number.
     */
    public static GatewayData load(String fileName) throws IOException
    {
        GatewayData data = new GatewayData();
        List<String> lines = Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8);
        for (int i = 0; i < lines.size(); i++)
        {
            String line = lines.get(i).trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            try
            {
                data.set(line.split("\\s+"));
            }
            catch (IllegalArgumentException e)
            {
                throw new IOException(fileName + " line " + (i + 1) + ": " + e.getMessage());
            }
        }
        return data;
    }

    /**
     * Applies one item, given as its words (the kind first), as a line of the file would.
     *
     * @throws IllegalArgumentException for bad values.
     */
    public synchronized void set(String[] words)
    {
        switch (words[0])
        {
            case "user":
                Items.expectWords(words, 3, 3);
                passwords.put(words[1], words[2]);
                break;
            case "version":
                version = String.join(" ", Arrays.copyOfRange(words, 1, words.length));
                break;
            case "service":
                Items.expectWords(words, 3, 3);
                if (!services.containsKey(words[1]))
                    throw new IllegalArgumentException("unknown service " + words[1]);
                services.put(words[1], Items.onOff(words[2]));
                break;
            case "servicestate":
                Items.expectWords(words, 2, 2);
                serviceState = parseServiceState(words[1]);
                break;
            case "permissionlevels":
                List<Short> levels = new ArrayList<Short>();
                for (int i = 1; i < words.length; i++)
                    levels.add((short) Items.number(words[i], 255));
                permissionLevels = levels;
                break;
            default:
                items.computeIfAbsent(words[0], kind -> new ArrayList<String[]>()).add(words);
        }
    }

    /**
     * The lines of a kind this class does not read itself, as their words (the kind first), in
     * file order; a service parses them.
     */
    public synchronized List<String[]> getItems(String kind)
    {
        return new ArrayList<String[]>(items.getOrDefault(kind, new ArrayList<String[]>()));
    }

    /**
     * The user's password, or null for an unknown user.
     */
    public synchronized String getPassword(String userId)
    {
        return passwords.get(userId);
    }

    public synchronized String getVersion()
    {
        return version;
    }

    /**
     * name is one of HISTORY, SYMBOL_DIRECTORY, NEWS_SERVER and REQUEST_ID_IN_UPDATES.
     */
    public synchronized boolean isServiceAvailable(String name)
    {
        return services.get(name);
    }

    /**
     * A ContentGatewayInfo.SERVICE_STATE_ value.
     */
    public synchronized short getServiceState()
    {
        return serviceState;
    }

    /**
     * A copy of the permission levels.
     */
    public synchronized List<Short> getPermissionLevels()
    {
        return new ArrayList<Short>(permissionLevels);
    }

    /**
     * The state whose ContentGatewayInfo.serviceStateToString text, blanks removed, is the word
     * (any case): "online", "partiallyonline"...
     */
    private static short parseServiceState(String word)
    {
        for (short state = ContentGatewayInfo.SERVICE_STATE_ONLINE; state <= ContentGatewayInfo.SERVICE_STATE_NOT_SUPPORTED; state++)
        {
            if (ContentGatewayInfo.serviceStateToString(state).replace(" ", "").equalsIgnoreCase(word))
                return state;
        }
        throw new IllegalArgumentException("unknown service state " + word);
    }
}
