package it.ixvavo.bquadroapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "bquadroapp.ixvavo.it.bquadroapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodClapp";
  public static final String FLAVOR_api = "prod";
  public static final String FLAVOR_target = "clapp";
  public static final int VERSION_CODE = 43;
  public static final String VERSION_NAME = "3.3.11";
  public static final boolean CATALOG_HORIZONTAL = true;
  public static final String API_URL = "http://shop-backend.example/";
  public static final boolean ENABLE_FABRIC = true;
  public static final boolean ENABLE_STETHO = false;
}
