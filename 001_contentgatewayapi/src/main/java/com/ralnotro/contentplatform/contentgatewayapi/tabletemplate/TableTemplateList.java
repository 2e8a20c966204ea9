package com.ralnotro.contentplatform.contentgatewayapi.tabletemplate;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.application.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The Table Template List keeps a list of all the Table Templates
 * available in the system.
 */
public class TableTemplateList {
	
	/** The log. */
	private static final Logger log = Logger.getLogger(TableTemplateList.class.getPackage().getName());	
	
    /**
     * Table Template Settings..
     */
    public static class Settings {		
        /** Terminate if an error occurred during initialize() call. */
        public boolean shouldTerminateOnError;
        
        /** Ignore table template if it already exists the list. */
        public boolean shouldIgnoreDuplicateTables;
        
        /** Ignore fields template if it already exists the list. */
        public boolean shouldIgnoreDuplicateFields;
        
        /** Should the table template be re-initialized when reset is called. */
        public boolean shouldReInitializeOnReset;
        
        /** The list of paths to obtain Table Templates definitions from. */
        public List<String> pathList = new ArrayList<String>();
        
        /**
         * Creates a Middleware Table Template Settings instance.
         *
         * @param properties the properties
         * @param sectionName the section name
         * @param categoryName the category name
         * @return the settings
         */
        public static Settings initialize(Properties properties, String sectionName, String categoryName) {
            Settings settings = new Settings();
            // The prefix ends with a dot. For example, section "A" and category "B" give keys such
            // as "A.B.Path".
            settings.read(properties, sectionName+"."+categoryName+".");
            
            return settings;
        }
        
        /*
         * Read properties based on propertyPrefix.
         */
        private void read(Properties properties, String propertyPrefix) {
            // Defaults: terminate on error is true and every other flag is false. parseBoolean
            // treats any value other than "true" (in any case) as false.
            this.shouldTerminateOnError = Boolean.parseBoolean(properties.getProperty(propertyPrefix+"ShouldTerminateOnError", "true"));           
            this.shouldIgnoreDuplicateTables = Boolean.parseBoolean(properties.getProperty(propertyPrefix+"ShouldIgnoreDuplicateTables", "false"));
            this.shouldIgnoreDuplicateFields = Boolean.parseBoolean(properties.getProperty(propertyPrefix+"ShouldIgnoreDuplicateFields", "false"));
            this.shouldReInitializeOnReset = Boolean.parseBoolean(properties.getProperty(propertyPrefix+"ShouldReInitializeOnReset", "false"));
                      
            // Only one Path key is read, so properties add at most one entry. More can be added
            // through the public pathList.
            String path = properties.getProperty(propertyPrefix+"Path");
            if (null != path) {
                this.pathList.add(path);
            }
        }        
    }
	
	/** The universal field list.. */
	private UniversalFieldList universalFieldList = new UniversalFieldList();
	
	/** The latest table template map, keyed by table number. */
	private Map<Integer, TableTemplate> latestTableTemplateMap = new HashMap<Integer, TableTemplate>();
	
	/** The table template map, keyed by table id. */
	private Map<Integer, TableTemplate> tableTemplateMap = new HashMap<Integer, TableTemplate>();
	
    /** The table template settings. */
    private Settings settings;
    
    /** 
     * The type used to initialize the table template list: "headers" or "path",
     * optionally followed by the ideal initialize type when the ideal one failed.
     */
    private String initializeType;
    
    /**
     * Instantiates and initializes a TableTemplateList object.
     *
     * @param application the application
     * @param settings the settings
     * @throws MiddlewareException the middleware exception if initializing table templates failed. This exception
     * is only thrown when the shouldTerminateOnError flag is set to true in the settings parameter..
     */
    public TableTemplateList(Application application, Settings settings) throws MiddlewareException {
       // Throws only when shouldTerminateOnError is set. Otherwise a failed load falls back or
       // leaves the list as loaded so far.
       initialize(application, settings);
    }
    
    /**
     * To string.
     *
     * @param shouldDisplayInitializeType whether to display the initializeType at the bottom
     * @return the string
     */
    public String toString(boolean shouldDisplayInitializeType) {
    	StringBuilder sb = new StringBuilder();
    	
    	sb.append(TableTemplate.getUiHeading());
    	// HashMap order, so rows are not sorted by table id.
    	for (Integer tableId : tableTemplateMap.keySet()) {
    		sb.append(tableTemplateMap.get(tableId).toString());
    	}
    	
    	if (shouldDisplayInitializeType) {
    		sb.append("\nInitialized using "+initializeType);
    	}
    	
    	return sb.toString();
    }
    
    @Override
    public String toString() {
    	return toString(false);
    }
    
    /*
     * Initialize the Table Template list.
     */
    private void initialize(Application application, Settings settings) throws MiddlewareException {    
    	// Order: the configured paths first, then the built-in templates as a fallback.
    	this.settings = settings;
    	
    	String idealInitializeType = "";
    	
		if (!settings.pathList.isEmpty()) {
			try {
				initialize(settings.pathList, settings.shouldIgnoreDuplicateTables, settings.shouldIgnoreDuplicateFields);
				
				if (idealInitializeType.length() != 0) {
					initializeType += idealInitializeType;
				}
				
				return;
			}
			catch (MiddlewareException x) {
				// When not terminating, the path error is swallowed and the built-in templates are
				// loaded. The suffix then records that paths were preferred, e.g. "headers (Ideal
				// = pathList)".
				if (settings.shouldTerminateOnError) {
					throw x;
				}
				idealInitializeType = " (Ideal = pathList)";
			}
		}		
    	
        try {
        	initialize();
        	
        	if (idealInitializeType.length() != 0) {
				initializeType += idealInitializeType;
			}
        }
        catch(MiddlewareException x) {
        	if (settings.shouldTerminateOnError) {
				throw x;
			}
        }
    }
    
	/*
	 * Initialize the Table Template List with the built-in Table Templates.
	 */
	private void initialize() throws MiddlewareException {
		initialize(true);
	}
    
	/*
	 * Initialize the Table Template List with the built-in Table Templates.
	 */
	private void initialize(boolean shouldInitializeUniversalFieldList) throws MiddlewareException {		
		// Cleared first so a repeated initialization keeps no templates from an earlier load.
		clear();
		
		// False when called from the path load, so the fields already read from the paths are
		// kept.
		if (shouldInitializeUniversalFieldList) {
			universalFieldList.initialize();
		}
		
		for (int i = 0 ; i < TableTemplate.g_getTableTemplateSpecificationList.length ; ++i) {		
			TableTemplate.Specification tableTemplateSpecification = TableTemplate.g_getTableTemplateSpecificationList[i];
			
	        // Templates are keyed two ways: by id (number plus version) in tableTemplateMap, and
	        // by number in latestTableTemplateMap.
	        int id = TableTemplate.getId(tableTemplateSpecification.number, tableTemplateSpecification.version);
	        
	        // Each map gets its own TableTemplate object. A later setLatestVersion(false) on the
	        // latest-map entry does not change the copy held here.
	        tableTemplateMap.put(id, new TableTemplate(universalFieldList, new TableTemplate.Specification(id, tableTemplateSpecification.name, tableTemplateSpecification.codeIdentifier, tableTemplateSpecification.type, tableTemplateSpecification.isLatestVersion, tableTemplateSpecification.fieldSpecificationList, tableTemplateSpecification.indexSpecificationList)));
	        
	        // Only the latest version is entered into the latestTableTemplate list
	        if (tableTemplateSpecification.isLatestVersion) {
	        	latestTableTemplateMap.put(tableTemplateSpecification.number, new TableTemplate(universalFieldList, new TableTemplate.Specification(id, tableTemplateSpecification.name, tableTemplateSpecification.codeIdentifier, tableTemplateSpecification.type, tableTemplateSpecification.isLatestVersion, tableTemplateSpecification.fieldSpecificationList, tableTemplateSpecification.indexSpecificationList)));
	        }
		}
		
		initializeType = "headers";
	}
	
	/*
	 * Initialize the Table Template List based on what's in the pathList.
	 */
	private void initialize(List<String> pathList, boolean shouldIgnoreDuplicateTables, boolean shouldIgnoreDuplicateFields) throws MiddlewareException {
		// An empty path list loads the built-in templates.
		if (pathList.isEmpty()) {
			initialize();
			return;
		}
		
		clear();
		
		// Fields are loaded before any template is parsed, because each template is initialized
		// against this field list.
		universalFieldList.initialize(pathList, shouldIgnoreDuplicateFields);
		
		for (String path : pathList) {		

            File file = new File(path);
            // Any missing path or non-directory aborts the whole load. Templates from earlier
            // paths stay until the next clear().
            if(!file.exists() || !file.isDirectory()) {
                throw new MiddlewareException(StatusCode.STATUS_CODE_FAILURE); 
            }			
			
			TableTemplateDirectoryWalker tableTemplateDirectoryWalker = new TableTemplateDirectoryWalker(this, shouldIgnoreDuplicateTables);

			log.info("Searching path '"+path+"' for the Table Templates files.");			
			tableTemplateDirectoryWalker.walk(path);
		}
		
		// Built-ins are used only when no path yielded any template. False keeps the path-loaded
		// fields.
		if (tableTemplateMap.isEmpty() && latestTableTemplateMap.isEmpty()) {
			// No table templates found, use headers.. 
			initialize(false);
		}
		
		// Now attempt to load/add Table Templates that don't already exist
		for (String path : pathList) {
			// A second pass over the same paths. It runs after the built-in fallback, so it works
			// on whichever set ended up loaded.
			TableTemplateAdditionDirectoryWalker tableTemplateAdditionDirectoryWalker = new TableTemplateAdditionDirectoryWalker(this);
			
			tableTemplateAdditionDirectoryWalker.walk(path);
		}
		
		// Set only after every walk succeeds. An exception leaves the previous value.
		initializeType = "path";
	}	
	
	/*
	 * Clears the list.
	 */
	private void clear() {
		tableTemplateMap.clear();
		latestTableTemplateMap.clear();
	}
	
	/**
	 * Gets the latest version of the Table Template for table number.
	 *
	 * @param tableNumber the table number
	 * @return the table template
	 */
	public TableTemplate getLatestTableTemplate(int tableNumber) {
		return latestTableTemplateMap.get(tableNumber);
	}
	
	/**
	 * Gets the table template based on the table id.
	 *
	 * @param tableId the table id
	 * @return the table template
	 */
	public TableTemplate getTableTemplate(int tableId) {
		return tableTemplateMap.get(tableId);
	}
	
	/**
	 * Gets the id of the latest version of the Table.
	 *
	 * @param tableNumber the table number
	 * @return the latest table template id
	 * @throws MiddlewareException the middleware exception
	 */
	public int getLatestTableTemplateId(int tableNumber) throws MiddlewareException {
		TableTemplate tableTemplate = latestTableTemplateMap.get(tableNumber);
		if (tableTemplate == null) {
			// Unlike getLatestTableTemplate, an unknown number throws NOT_FOUND instead of
			// returning null.
			throw new MiddlewareException(StatusCode.STATUS_CODE_NOT_FOUND);
		}
		
		return tableTemplate.getId();
	}

	/**
	 * Adds the Table Template object to the list.
	 * <p>
	 * If the table template object has the isLatestVersion attribute set to
	 * true, it becomes the latest version of this table; an existing latest
	 * version is only replaced when updateLatestVersion is true.
	 * 
	 * @param tableTemplate
	 *            the table template
	 * @param updateLatestVersion
	 *            whether an existing latest version may be replaced
	 * @throws MiddlewareException
	 */
	public void insertTableTemplate(TableTemplate tableTemplate, boolean updateLatestVersion) throws MiddlewareException {
		int tableId = tableTemplate.getId();
		int tableNumber = tableTemplate.getNumber();
		
		TableTemplate existingTableTemplate = tableTemplateMap.get(tableId);
		if (existingTableTemplate != null) {
			// Ids must be unique, whatever updateLatestVersion says. Checked first, so a refused
			// template changes neither map.
			throw new MiddlewareException(StatusCode.STATUS_CODE_ALREADY_EXISTS);
		}
		
		// Set this table as the latest version..
		if (tableTemplate.isLatestVersion()) {
			// Check to see if we already have one loaded..
			TableTemplate oldTableTemplate = getLatestTableTemplate(tableNumber);
			if (oldTableTemplate != null) {
				if (!updateLatestVersion) {
					// Without updateLatestVersion, a second latest version for one table number is
					// rejected.
					throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER, "Table template for table "+tableNumber+" already exists");
				}
				
				// The old template is demoted but stays in tableTemplateMap under its own id.
				oldTableTemplate.setLatestVersion(false);			
			}
			
			latestTableTemplateMap.put(tableNumber, tableTemplate);
		}
		
		tableTemplateMap.put(tableId, tableTemplate);
	}
	
    /**
     * Returns the live instance. Changes made through it affect every template parsed afterwards.
     */
    public UniversalFieldList getUniversalFieldList() { return universalFieldList; }	
}
