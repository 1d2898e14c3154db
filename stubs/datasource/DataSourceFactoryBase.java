// AUTO-STUB Stand-in for datasource.DataSourceFactoryBase.
package datasource;

public class DataSourceFactoryBase {
}
