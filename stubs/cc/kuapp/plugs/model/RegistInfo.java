// Stands in for the maker's plug-in SDK (cc.kuapp.plugs): a registration server's answer.
package cc.kuapp.plugs.model;

public class RegistInfo {
	public String registCode;
}
