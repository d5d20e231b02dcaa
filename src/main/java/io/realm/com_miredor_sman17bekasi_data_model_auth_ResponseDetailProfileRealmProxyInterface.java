/*
 * Accessor pairs that Realm's proxy implements for a profile's username, name, photo and its
 * roles, which are kept as a RealmList of strings.
 */
package io.realm;

public interface com_miredor_sman17bekasi_data_model_auth_ResponseDetailProfileRealmProxyInterface {
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public RealmList<String> realmGet$listRole();
    public void realmSet$listRole(RealmList<String> value);
}
