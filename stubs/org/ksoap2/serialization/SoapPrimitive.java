package org.ksoap2.serialization;

/**
 * Stand-in for ksoap2's SoapPrimitive: a simple value of a reply, read through toString().
 */
public class SoapPrimitive {
	public final String namespace;
	public final String name;
	private final String value;

	public SoapPrimitive(String namespace, String name, String value) {
		this.namespace = namespace;
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
