// Stand-in for datasource.DataSourceFactoryBase, part of media3's data source internals: just the
// members the code names.
package datasource;

public class DataSourceFactoryBase {
}
