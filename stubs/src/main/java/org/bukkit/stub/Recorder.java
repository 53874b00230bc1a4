// Stand-in for the Bukkit server API (no registry serves it): stub-only, the messages a sender received.
package org.bukkit.stub;

import java.util.List;

public interface Recorder {
	List<String> getMessages();
}
