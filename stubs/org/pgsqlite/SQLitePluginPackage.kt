// Stand-in (outside code): a ReactPackage with no modules.
package org.pgsqlite
class SQLitePluginPackage : com.facebook.react.ReactPackage
