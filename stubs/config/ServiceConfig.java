// AUTO-STUB Stand-in for config.ServiceConfig.
package config;

public class ServiceConfig {
}
