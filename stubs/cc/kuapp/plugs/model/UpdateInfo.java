// Stands in for the maker's plug-in SDK (cc.kuapp.plugs): installed and latest version info.
package cc.kuapp.plugs.model;

public class UpdateInfo {
	public int currentVersion, latestVersion;
	public String updateContent, url;
}
