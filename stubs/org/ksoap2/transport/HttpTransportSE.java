/*
 * Writes the request XML by hand and always as SOAP 1.1, whatever envelope.version holds, while
 * ksoap2 picks the envelope namespace from that version.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for ksoap2's HttpTransportSE: posts a SOAP 1.1 envelope to the url and puts the
 * first value of the reply into envelope.bodyIn as a SoapPrimitive.
 */
public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws Exception {
		SoapObject call = (SoapObject) envelope.bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\""
				+ SoapEnvelope.ENV + "\"><v:Body><n0:" + call.name + " xmlns:n0=\"" + escape(call.namespace) + "\">");
		for (Map.Entry<String, Object> p : call.properties.entrySet()) {
			xml.append('<').append(p.getKey()).append('>').append(escape("" + p.getValue()))
					.append("</").append(p.getKey()).append('>');
		}
		xml.append("</n0:").append(call.name).append("></v:Body></v:Envelope>");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		OutputStream out = conn.getOutputStream();
		out.write(xml.toString().getBytes("utf-8"));
		out.close();
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		if (in == null) {
			throw new IOException("HTTP " + conn.getResponseCode());
		}
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element body = (Element) factory.newDocumentBuilder().parse(in)
				.getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0);
		in.close();
		Element reply = firstElement(body);
		// A fault is thrown here as an IOException, whereas ksoap2 keeps it in bodyIn as a
		// SoapFault that getResponse throws.
		if (reply == null || "Fault".equals(reply.getLocalName())) {
			throw new IOException(reply == null ? "empty SOAP body" : reply.getTextContent());
		}
		Element value = firstElement(reply);
		envelope.bodyIn = value == null ? null
				: new SoapPrimitive(value.getNamespaceURI(), value.getLocalName(), value.getTextContent());
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
