package com.ralnotro.contentplatform.contentgatewayapi.tabletemplate;

import com.ralnotro.contentplatform.contentgatewayapi.common.UniversalFieldHelper;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.FieldTypeEnum;
import com.ralnotro.middleware.xmlhelper.XercesHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * A class that loads valid Field definitions from file specified field list directories.
 * <p>
 * This class simply searches multiple directories looking for the file
 * "UniversalFieldList.xml" and parses them. The field list is used by the
 * system to translate field ids to names and code identifiers.
 * @notthreadsafe
 */
public class UniversalFieldList {
	
	/** The log. */
	private static final Logger log = Logger.getLogger(UniversalFieldList.class.getPackage().getName());
	
	/** The default filename for the universal field list. */
    public static final String DEFAULT_FILENAME = "UniversalFieldList.xml";
    
    /** The universal field map. */
    private Map<Integer, UniversalFieldHelper> universalFieldMap = new HashMap<Integer, UniversalFieldHelper>();
	
	/**
	 * The constructor for the universal field list.
	 */
	public UniversalFieldList() {
	}
	
	/**
	 * Determines if the file specified is a UniversalFieldList definition file
	 * that includes custom field definitions.
	 * <p>
	 * Returns true if it is determined that the file is a UniversalFieldList
	 * definition file that includes custom field definitions.
	 * </p>
	 * <p>
	 * False is returned otherwise.
	 * </p>
	 * 
	 * @param xmlFileName
	 *            the filename to check.
	 * @return true if it is a contributed universal field list file, false
	 *         otherwise.
	 */
	public boolean isContributedUniversalFieldList(String xmlFileName) {
		// Two stages: a plain text scan of the DOCTYPE line, then a parse that checks the root
		// name and the field id range.
		try {
	        BufferedReader reader = new BufferedReader(new FileReader(xmlFileName));

            try {
                String line;

                // Only the first line containing "DOCTYPE" is looked at. A file with no DOCTYPE,
                // or a DOCTYPE naming no .dtd, passes this stage.
                while ((line = reader.readLine()) != null) {
                    // check for DTD identifier
                    Pattern pattern = Pattern.compile(".*DOCTYPE.*");
                    Matcher matcher = pattern.matcher(line);
                    
                    if (matcher.find()) {
                        // a dtd other than the universal field list dtd means this is not contributed
                        Pattern dtdPattern = Pattern.compile(".*\\.dtd.*");
                        Matcher dtdMatcher = dtdPattern.matcher(line);                        
                        
                        if (dtdMatcher.find()) {
                            // then we found a dtd.
                        
                            Pattern contributedPattern = Pattern.compile(".*XmlActivUniversalFieldList\\.dtd.*");
                            Matcher contributedMatcher = contributedPattern.matcher(line);
                            
                            // Substring match. A line naming "Other.dtd" returns false; one naming
                            // "XmlActivUniversalFieldList.dtd" goes on to the parse.
                            if (!contributedMatcher.find()) {
                                // the dtd is not contributed
                                return false;
                            }                            
                        }
                        // only the first DOCTYPE line is checked
                        break;
                    }
                }
            }
            finally {
                reader.close();
            }
	    }
        catch (IOException ex) {
            // An unreadable or missing file counts as not contributed rather than as an error.
            return false;
	    }   
        
        // at this point the contribution check passed.
        // now let's insure the root node is correct and then that all fields are within the contribution range
            
        try {        	
        	DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();

            docFactory.setValidating(true);

            DocumentBuilder parser = docFactory.newDocumentBuilder();

            final StringBuilder errors = new StringBuilder();
            // Errors are collected instead of thrown, so every message can be reported together
            // after the parse.
            ErrorHandler errorHandler = new ErrorHandler() { 
                public void error(SAXParseException exception) throws SAXException { 
                	errors.append(exception.getMessage());
                } 
                public void fatalError(SAXParseException exception) throws SAXException { 
                	errors.append(exception.getMessage());
                } 
                public void warning(SAXParseException exception) throws SAXException {
                }
            }; 
            parser.setErrorHandler(errorHandler);
            Document doc = parser.parse(new File(xmlFileName));                        

    		if (errors.length() != 0) {
    			throw new MiddlewareException(StatusCode.STATUS_CODE_FAILURE, errors.toString());
    		}                

            // The root element name must match exactly, case included.
            if (!"ActivUniversalFieldList".equals(doc.getDocumentElement().getNodeName())) {
                return false;
            }
	            
            // Parse field specs defs..
            Node elementNode = doc.getDocumentElement().getFirstChild();
            while (null != elementNode) {
                if (Node.ELEMENT_NODE == elementNode.getNodeType()) {
                    Element element = (Element)elementNode;
                            		
            		// A missing or non-numeric id makes parseInt throw. The catch below then turns
            		// that into false.
            		int fieldId = Integer.parseInt(element.getAttribute("id"));
            		
                    // Allowed ids are 5000 to 8191 inclusive. A single id of 4999 or 8192 rejects
                    // the whole file. Only element children are checked.
                    if ((fieldId < 5000) || (fieldId > 8191)) {
                        throw new MiddlewareException(StatusCode.STATUS_CODE_FAILURE, "Field id: "+fieldId+" not within contribution range");
                    }
                }
                elementNode = elementNode.getNextSibling();
            }           
        }
        catch (Exception ex) {
            // Any failure, the range error included, means not contributed.
            return false;
        }

        return true;
	}

	/**
	 * Initializes the Universal Field List using the specified list of
	 * directories.
	 * @param pathList the list of directory paths.
	 * @param shouldIgnoreDuplicateFields True if duplicate fields should be ignored.
	 * @throws MiddlewareException
	 */
	public void initialize(List<String> pathList, boolean shouldIgnoreDuplicateFields) throws MiddlewareException {
		// Clear out the old fields.
		clear();
		
		// Start processing the specified directories
		// for ALL Universal Field list files.
		for (String path : pathList) {	

            File file = new File(path);
            // Checked before anything is read from this path. Fields read from earlier paths stay
            // in the map when this throws.
            if(!file.exists() || !file.isDirectory()) {
                throw new MiddlewareException(StatusCode.STATUS_CODE_NOT_FOUND, "Invalid path:"+path); 
            }
            
            // First process the default field definitions.
            // Use the path plus the known file name to generate the file name.

            // construct the file name and make sure it exists.
            String universalFieldListFileName = new StringBuilder().append(path).append("/").append(UniversalFieldList.DEFAULT_FILENAME).toString();
            
            // Only the top of each directory is checked for the default file; subdirectories are
            // not. A directory without it is skipped silently.
            file = new File(universalFieldListFileName);
            if (file.exists()) {
            	log.info("Parsing Universal Field List file '"+universalFieldListFileName+"'");            	
            	// With duplicates not ignored, a field id defined in a later path's file replaces
            	// the earlier definition. Otherwise the first definition wins.
            	initializeList(universalFieldListFileName, shouldIgnoreDuplicateFields);
            }						
		}

		// The built-in fields are used only when no path supplied any field. Contributed files are
		// still layered on top.
		if( universalFieldMap.isEmpty() )
		{
			initialize();  // initialize to header, if universal field list file does not exists.
		}
		
		// Any fields already defined will be ignored!
		ContributedUniversalFieldListDirectoryWalker contributedUniversalFieldListDirectoryWalker = new ContributedUniversalFieldListDirectoryWalker(this, shouldIgnoreDuplicateFields);
	    // One walker instance is reused for every path.
	    for (String path : pathList) {
			log.info("Searching path '"+path+"' for the Universal Field List files.");
			contributedUniversalFieldListDirectoryWalker.walk(path);
		}						
	}

	 /**
	  * Initializes the list using the contents of the specified xml file.
	  *
	  * @param universalFieldListFileName the field list xml file name
	  * @param shouldIgnoreDuplicateFields the should ignore duplicate fields
	  * @throws MiddlewareException the middleware exception
	  */
	 public void initializeList(String universalFieldListFileName, boolean shouldIgnoreDuplicateFields) throws MiddlewareException {
	    	DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
	    	
	        try {
	            docFactory.setValidating(true);

	            DocumentBuilder parser = docFactory.newDocumentBuilder();
	            
	            // ErrorHandler is optional (another option is EntityResolver)
	            final StringBuilder errors = new StringBuilder();
	            ErrorHandler errorHandler = new ErrorHandler() { 
	                public void error(SAXParseException exception) throws SAXException { 
	                	errors.append(exception.getMessage());
	                } 
	                public void fatalError(SAXParseException exception) throws SAXException { 
	                	errors.append(exception.getMessage());
	                } 
	                public void warning(SAXParseException exception) throws SAXException {
	                }
	            }; 
	            parser.setErrorHandler(errorHandler);
	            // Validation problems are gathered by the handler and raised as a single FAILURE
	            // carrying all messages.
	            Document doc = parser.parse(new File(universalFieldListFileName));            
	            
	    		if (errors.length() != 0) {
	    			throw new MiddlewareException(StatusCode.STATUS_CODE_FAILURE, errors.toString());
	    		}

 	    		// Parse field values..
	            for (Node elementNode = doc.getDocumentElement().getFirstChild(); null != elementNode; elementNode = elementNode.getNextSibling()) {
	                if (Node.ELEMENT_NODE == elementNode.getNodeType()) {
	                    Element element = (Element)elementNode;
	                            		
	            		// A missing or non-numeric id or size throws NumberFormatException. It is
	            		// not one of the caught types, so it leaves this method unwrapped.
	            		int fieldId = Integer.parseInt(element.getAttribute("id"));
	            		
	            		// The check covers ids from this file and from files loaded earlier.
	            		// Without the flag, put() replaces the earlier definition.
	            		if (shouldIgnoreDuplicateFields) {
	            			UniversalFieldHelper universalField = getUniversalField(fieldId);
	            			if (universalField != null) {
	            				continue;
	            			}
	            		}
	            		
	            		String fieldName = element.getAttribute("name");
	            		String fieldCodeIdentifier = element.getAttribute("codeIdentifier");
	            		// getAttribute returns "" for an absent attribute, so a missing code
	            		// identifier is derived from the name with the "FID_" prefix.
	            		if (fieldCodeIdentifier.length() == 0) {
	            			fieldCodeIdentifier = XercesHelper.makeCodeIdentifier("FID_", fieldName);
	            		}
	                    String fieldDescription = XercesHelper.makeDescription(element.getAttribute("description"));

	                    FieldTypeEnum fieldType = FieldTypeEnum.fromString(element.getAttribute("type"));
	                    int fieldSize = Integer.parseInt(element.getAttribute("size"));

	                    universalFieldMap.put(fieldId, new UniversalFieldHelper(fieldId, fieldName, fieldCodeIdentifier, fieldDescription, fieldType.getId(), fieldSize));
	                }
	            }
	        }
	        catch (ParserConfigurationException e) {
	 	    	// Checked parser errors are wrapped as FAILURE, keeping only the message.
	 	    	throw new MiddlewareException(StatusCode.STATUS_CODE_FAILURE, e.getMessage());	        	
	        }
	        catch (org.xml.sax.SAXException e) {
	 	    	throw new MiddlewareException(StatusCode.STATUS_CODE_FAILURE, e.getMessage());	        	
	        }
	        catch (IOException e) {
	 	    	throw new MiddlewareException(StatusCode.STATUS_CODE_FAILURE, e.getMessage());	        	
	        }
	    }	
	 
	  /**
  	 * Gets the field specification information for the specified field id.
  	 *
  	 * @param fieldId the field id
  	 * @return the universal field
  	 */
  	public UniversalFieldHelper getUniversalField(int fieldId) {
	    	// Null when the id is not defined.
	    	return universalFieldMap.get(fieldId);
	    }
 
	  /**
   	 * Initialize.
   	 *
   	 * @param universalFieldSpecificationList the universal field specification list
   	 */
   	private void initialize(List<UniversalFieldHelper> universalFieldSpecificationList) {
	      // Replaces the whole map with the given list.
	      clear();
	      
	      for (UniversalFieldHelper universalFieldHelper : universalFieldSpecificationList) {
	    	  universalFieldMap.put(universalFieldHelper.fieldId, universalFieldHelper);
	      }
	    }	 

	 /**
   	 * Initialize.
   	 */
   	public void initialize() {
		List<UniversalFieldHelper> universalFieldSpecificationList = new ArrayList<UniversalFieldHelper>();
		// The list holds the built-in helper objects themselves, not copies.
		for (UniversalFieldHelper universalFieldHelper : UniversalFieldHelper.g_universalFieldHelperList) {
			universalFieldSpecificationList.add(universalFieldHelper);
		}
		
		initialize(universalFieldSpecificationList);
	}

   	/**
   	 * Clear.
   	 */
   	public void clear() {
	    	 universalFieldMap.clear();
	}	    
		
}
