// Stand-in for an outside ReactPackage (outside code): no modules.
package org.pgsqlite

class SQLitePluginPackage : com.facebook.react.ReactPackage
