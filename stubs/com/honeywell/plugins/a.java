// Stand-in for Honeywell's plugin registry (outside code): records the plugins it is given.
package com.honeywell.plugins;

import java.util.ArrayList;
import java.util.List;

public class a {
    public static final List<SwiftPlugin> registered = new ArrayList<>();

    public static void a(SwiftPlugin plugin) {
        registered.add(plugin);
    }
}
