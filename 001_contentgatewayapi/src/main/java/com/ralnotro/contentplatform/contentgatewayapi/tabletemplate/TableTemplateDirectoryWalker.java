package com.ralnotro.contentplatform.contentgatewayapi.tabletemplate;

import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.filesystem.DirectoryWalker;

import java.util.logging.Logger;

/**
 * The table template directory walker.
 * <p>
 * Searches through all the sub-directories of the given directory for all
 * .xml files and when it finds them it adds them as table templates.
 */
public class TableTemplateDirectoryWalker extends DirectoryWalker {
	
	/** The log. */
	private static final Logger log = Logger.getLogger(TableTemplateDirectoryWalker.class.getPackage().getName());	
	
	/** The table template list. */
	private TableTemplateList tableTemplateList;
	
	/** Ignore table template if it already exists the list. */
	private boolean shouldIgnoreDuplicateTables;
	
	/**
	 * Instantiates a new TableTemplateDirectoryWalker.
	 *
	 * @param tableTemplateList the table template list object
	 * @param shouldIgnoreDuplicateTables ignore table template if it already exists in the list.
	 */
	public TableTemplateDirectoryWalker(TableTemplateList tableTemplateList, boolean shouldIgnoreDuplicateTables) {
		this.tableTemplateList = tableTemplateList;
		
		this.shouldIgnoreDuplicateTables = shouldIgnoreDuplicateTables;
	}
	
	/**
	 * Called for each file the walker finds. It skips the universal field list, any file not
	 * ending in ".xml", and any XML file that is not a table template.
	 */
	protected void onFile(String path, String basicFileName) throws MiddlewareException {
		// Check to see if we found the special UniversalFieldList.xml file.
        int index = basicFileName.lastIndexOf('.');
        // The extension test is case-sensitive and needs exactly four characters from the last dot
        // onward. For example, "a.xml" has its last dot at 1 and length 5, giving 4; "a.XML" is
        // skipped.
        if (basicFileName.endsWith("\\"+UniversalFieldList.DEFAULT_FILENAME)
        ||  basicFileName.endsWith("/"+UniversalFieldList.DEFAULT_FILENAME)
        ||  (-1 == index || ".xml".length() != basicFileName.length() - index) || !basicFileName.endsWith(".xml")) {
            // Skip the universal field list and any non-.xml file.
            return;
        }
		
        String xmlFileName = basicFileName;
        
        if (!TableTemplate.isTableTemplate(xmlFileName)) {
        	return;
        }
        
        
		log.info("Parsing Table Template file '"+basicFileName+"'");
		
		TableTemplate tableTemplate = new TableTemplate();		
		tableTemplate.initialize(tableTemplateList.getUniversalFieldList(), xmlFileName);
		
		// The id is only known after parsing, so the duplicate test has to come after
		// initialize().
		if (shouldIgnoreDuplicateTables && tableTemplateList.getTableTemplate(tableTemplate.getId()) != null) {
			return;
		}
		
		// Passing false means a second latest version of the same table number throws instead of
		// replacing the first.
		tableTemplateList.insertTableTemplate(tableTemplate, false);
	}	
}
