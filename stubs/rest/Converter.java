// Shell of Retrofit's Converter interface (renamed); nothing of it is called.
package rest;

public interface Converter {
}
