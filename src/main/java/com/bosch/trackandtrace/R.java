package com.bosch.trackandtrace;

public final class R {
  private R() {}

  public static final class color {
    public static int white = 2131100274;

    private color() {}
  }

  public static final class drawable {
    public static int app_assets_images_arrowleft = 2131230916;

    public static int app_assets_images_arrowright = 2131230917;

    public static int app_assets_images_assetbox = 2131230918;

    public static int app_assets_images_boschlogo = 2131230919;

    public static int app_assets_images_check = 2131230920;

    public static int app_assets_images_close = 2131230921;

    public static int app_assets_images_closewhiteshadow = 2131230922;

    public static int app_assets_images_document = 2131230923;

    public static int app_assets_images_down = 2131230924;

    public static int app_assets_images_drawer_box = 2131230925;

    public static int app_assets_images_drawer_checklist = 2131230926;

    public static int app_assets_images_drawer_imprint = 2131230927;

    public static int app_assets_images_drawer_infocircle = 2131230928;

    public static int app_assets_images_drawer_lockclosedcheckmark = 2131230929;

    public static int app_assets_images_drawer_logout = 2131230930;

    public static int app_assets_images_drawer_oilcar = 2131230931;

    public static int app_assets_images_drawer_oss = 2131230932;

    public static int app_assets_images_endtracking = 2131230933;

    public static int app_assets_images_failure = 2131230934;

    public static int app_assets_images_headerbottombar = 2131230935;

    public static int app_assets_images_info = 2131230936;

    public static int app_assets_images_lightbulboff = 2131230937;

    public static int app_assets_images_lightbulbon = 2131230938;

    public static int app_assets_images_linkbroken = 2131230939;

    public static int app_assets_images_loading = 2131230940;

    public static int app_assets_images_menu = 2131230941;

    public static int app_assets_images_phone = 2131230942;

    public static int app_assets_images_qrcode = 2131230943;

    public static int app_assets_images_replace = 2131230944;

    public static int app_assets_images_search = 2131230945;

    public static int app_assets_images_starttracking = 2131230946;

    public static int app_assets_images_success = 2131230947;

    public static int app_assets_images_trackinginfo = 2131230948;

    public static int app_assets_images_up = 2131230949;

    public static int bosch_logo = 2131230953;

    public static int node_modules_reactnavigation_drawer_src_views_assets_toggledrawericon = 2131231056;

    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231057;

    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231058;

    public static int rn_edit_text_material = 2131231073;

    private drawable() {}
  }

  public static final class id {
    public static int ImageView = 2131296261;

    private id() {}
  }

  public static final class integer {
    public static int react_native_dev_server_port = 2131361846;

    public static int react_native_inspector_proxy_port = 2131361847;

    private integer() {}
  }

  public static final class layout {
    public static int launch_screen = 2131492919;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    private mipmap() {}
  }

  public static final class string {
    public static int ENVIRONMENT = 2131689473;

    public static int logo = 2131689599;

    public static int BACKEND_URL = 2131689472;

    public static int app_name = 2131689504;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131755018;

    private style() {}
  }
}
