package security;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XMLUtility 
{

	/**
	 * Throws when the file is missing or not well-formed XML.
	 */
	public Document parseXmlFile(String path) throws Exception
	{
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
	}
	
	/**
	 * Includes the text of all descendants. trim drops the indentation that pretty-printed XML
	 * puts around it.
	 */
	public String getText(Node n)
	{
		return n.getTextContent().trim();
	}

}
