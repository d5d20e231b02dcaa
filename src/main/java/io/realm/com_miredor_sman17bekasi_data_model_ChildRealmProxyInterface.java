/*
 * Declares realmGet$/realmSet$ accessor pairs for a child record's five fields, which Realm's
 * proxy implements to read and write stored values; boxed types allow null.
 */
package io.realm;

public interface com_miredor_sman17bekasi_data_model_ChildRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$nipd();
    public void realmSet$nipd(Integer value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public Boolean realmGet$checked();
    public void realmSet$checked(Boolean value);
}
