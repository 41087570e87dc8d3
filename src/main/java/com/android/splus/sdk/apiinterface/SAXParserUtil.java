/*
 * Parses an XML stream into a Properties map from each element's qualified name to its trimmed
 * text. The parser factory is first set to skip external general and parameter entities. The
 * handler keeps the current key and a text buffer: startElement sets the key and clears the
 * buffer, characters appends and rewrites the property, and endElement clears the buffer again.
 * Elements with whitespace-only text add no entry. A repeated element name keeps its last value.
 */
package com.android.splus.sdk.apiinterface;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SAXParserUtil {
	public Properties pareSAXXml(InputStream inputStream) {
		Properties properties = null;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser;
		try {
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser = factory.newSAXParser();
			myHandler handler = new myHandler();
			parser.parse(inputStream, handler);
			// Properties is assigned only after parse returns, so a configuration, SAX or IO
			// exception makes the method return null.
			properties = handler.getProperties();
			if (properties != null) {
				Log.d("sdkdebug", "properties:" + properties.toString());
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return properties;
	}

	class myHandler extends DefaultHandler {
		Properties properties = new Properties();
		String key = "";
		StringBuilder text = new StringBuilder();

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			super.characters(ch, start, length);
			// The parser may deliver one element's text in several chunks, so the buffer
			// accumulates them and the property is rewritten with the full trimmed text each time.
			text.append(ch, start, length);
			String str = text.toString();
			if (str != null) {
				str = str.trim();
			}
			if (!"".equals(str)) {
				Log.d("sdkdebug", "start:" + start + " length:" + length + "  "
						+ key + "====" + str);
				properties.setProperty(key, str);
			}
		}

		@Override
		public void endDocument() throws SAXException {
			super.endDocument();
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			super.endElement(uri, localName, qName);
			text.setLength(0);
			Log.d("sdkdebug", "endElement ------>localName:" + localName
					+ "  qName:" + qName);
		}

		public Properties getProperties() {
			return properties;
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			Log.d("sdkdebug", "--------------------------->startDocument");
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			super.startElement(uri, localName, qName, attributes);
			Log.d("sdkdebug", "startElement ------>localName:" + localName
					+ "  qName:" + qName);
			// The key is changed only here, so text after a nested element closes is stored under
			// the inner element's name.
			key = qName;
			text.setLength(0);
		}
	}
}
