// Shell of an unidentified library config that app/store/RequestStore only holds; nothing of it is called.
package config;

public class Config {
}
