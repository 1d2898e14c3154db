// Stand-in for config.ServiceConfig, part of the measurement SDK's config: just the members the
// code names.
package config;

public class ServiceConfig {
}
