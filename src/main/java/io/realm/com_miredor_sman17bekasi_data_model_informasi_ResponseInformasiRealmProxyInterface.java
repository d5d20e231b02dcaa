/*
 * Accessor pairs that Realm's proxy implements for an information entry: its id, title, date,
 * content, author, activity flag, timestamps and location ids. Each getter has a setter of the
 * same type.
 */
package io.realm;

public interface com_miredor_sman17bekasi_data_model_informasi_ResponseInformasiRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$cityId();
    public void realmSet$cityId(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public Integer realmGet$author();
    public void realmSet$author(Integer value);
    /**
     * isActive is an Integer, not a Boolean, so callers compare its value; like every boxed field
     * here it can be null.
     */
    public Integer realmGet$isActive();
    public void realmSet$isActive(Integer value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public Integer realmGet$provinceId();
    public void realmSet$provinceId(Integer value);
}
