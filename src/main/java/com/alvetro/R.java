package com.alvetro;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050000;
        public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class drawable {
        public static final int backgroundone=0x7f020000;
        public static final int button_selector=0x7f020001;
        public static final int button_shape_normal=0x7f020002;
        public static final int button_shape_press=0x7f020003;
        public static final int buttonbg=0x7f020004;
        public static final int buttonblue=0x7f020005;
        public static final int buttonfocused=0x7f020006;
        public static final int buttonorange=0x7f020007;
        public static final int carinfo=0x7f020008;
        public static final int ic_action_search=0x7f020009;
        public static final int ic_empty=0x7f02000a;
        public static final int ic_error=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int ic_stub=0x7f02000d;
        public static final int image=0x7f02000e;
        public static final int image_main=0x7f02000f;
        public static final int loading=0x7f020010;
        public static final int r8=0x7f020011;
        public static final int revmeter=0x7f020012;
    }
    public static final class id {
        public static final int Acceleration=0x7f08000c;
        public static final int AccelerationValue=0x7f08000d;
        public static final int EngineDisplacement=0x7f080008;
        public static final int EnginePower=0x7f08000a;
        public static final int EnginePowerValue=0x7f08000b;
        public static final int RateApplication=0x7f080058;
        public static final int SaveImage=0x7f080059;
        public static final int ShareApplication=0x7f080057;
        public static final int ShareImage=0x7f08005a;
        public static final int WallPaper=0x7f08005b;
        public static final int adView=0x7f080000;
        public static final int adView1=0x7f080023;
        public static final int btnCountriesIcon=0x7f08004d;
        public static final int btnHomeIcon=0x7f08004c;
        public static final int btnMedalsIcon=0x7f08004f;
        public static final int btnScheduleResultIcon=0x7f08004e;
        public static final int button1=0x7f08003f;
        public static final int caricon=0x7f080040;
        public static final int carname=0x7f080041;
        public static final int carname1=0x7f080043;
        public static final int country=0x7f080018;
        public static final int countryvalue=0x7f080019;
        public static final int designer=0x7f080014;
        public static final int designerValue=0x7f080015;
        public static final int engineDisplacementValue=0x7f080009;
        public static final int galleryButton=0x7f080022;
        public static final int gridview=0x7f080001;
        public static final int header=0x7f080047;
        public static final int iconRank0=0x7f080024;
        public static final int iconRank1=0x7f080026;
        public static final int iconRank2=0x7f080028;
        public static final int iconRank3=0x7f08002a;
        public static final int iconRank4=0x7f08002c;
        public static final int iconRank5=0x7f08002e;
        public static final int iconRank6=0x7f080030;
        public static final int iconRank7=0x7f080032;
        public static final int iconRank8=0x7f080034;
        public static final int iconRank9=0x7f080036;
        public static final int image=0x7f08003b;
        public static final int imageView1=0x7f08003e;
        public static final int imageViewUrl1=0x7f08001c;
        public static final int imageViewUrl2=0x7f08001d;
        public static final int imageViewUrl3=0x7f08001e;
        public static final int imageViewUrl4=0x7f08001f;
        public static final int imageViewUrl5=0x7f080020;
        public static final int imageViewUrl6=0x7f080021;
        public static final int image_left=0x7f080055;
        public static final int image_right=0x7f080056;
        public static final int imgOlympicsLogo=0x7f080049;
        public static final int listview=0x7f080042;
        public static final int loading=0x7f08003c;
        public static final int lvSports=0x7f080052;
        public static final int manufacturer=0x7f080006;
        public static final int manufacturerValue=0x7f080007;
        public static final int menu_settings=0x7f080002;
        public static final int myWebView=0x7f080039;
        public static final int pager=0x7f08003a;
        public static final int price=0x7f080016;
        public static final int priceValue=0x7f080017;
        public static final int production=0x7f08001a;
        public static final int productionvalue=0x7f08001b;
        public static final int qtrmile=0x7f080010;
        public static final int qtrmileValue=0x7f080011;
        public static final int rank1=0x7f080025;
        public static final int rank10=0x7f080037;
        public static final int rank2=0x7f080027;
        public static final int rank3=0x7f080029;
        public static final int rank4=0x7f08002b;
        public static final int rank5=0x7f08002d;
        public static final int rank6=0x7f08002f;
        public static final int rank7=0x7f080031;
        public static final int rank8=0x7f080033;
        public static final int rank9=0x7f080035;
        public static final int relativeLayout1=0x7f080038;
        public static final int relativeLayoutActionButtons=0x7f08004b;
        public static final int relativeLayoutHeader=0x7f080048;
        public static final int relativeLayoutSportsMain=0x7f080046;
        public static final int rlfooter=0x7f080053;
        public static final int separator=0x7f08004a;
        public static final int specification=0x7f080004;
        public static final int sportsMainView=0x7f080050;
        public static final int tableRow3=0x7f080005;
        public static final int tableone=0x7f08003d;
        public static final int textViewDisplayCarName=0x7f080003;
        public static final int topspeed=0x7f08000e;
        public static final int topspeedValue=0x7f08000f;
        public static final int tranmissiontypeValue=0x7f080013;
        public static final int transmissionType=0x7f080012;
        public static final int tvSportsTitle=0x7f080051;
        public static final int tvfooterText=0x7f080054;
        public static final int videodescription=0x7f080045;
        public static final int videoimage=0x7f080044;
    }
    public static final class layout {
        public static final int activity_ac_image_grid=0x7f030000;
        public static final int activity_base_acitivity=0x7f030001;
        public static final int activity_display__car__info=0x7f030002;
        public static final int activity_display__car__list=0x7f030003;
        public static final int activity_full_size_large_image=0x7f030004;
        public static final int activity_fullview=0x7f030005;
        public static final int activity_home=0x7f030006;
        public static final int activity_image_pager=0x7f030007;
        public static final int activity_item_pager_image=0x7f030008;
        public static final int activity_launcher=0x7f030009;
        public static final int activity_main_menu=0x7f03000a;
        public static final int cardetailview=0x7f03000b;
        public static final int carindexlist=0x7f03000c;
        public static final int carlistview=0x7f03000d;
        public static final int carnamedetail=0x7f03000e;
        public static final int item_grid_image=0x7f03000f;
        public static final int morefastcarsinfo=0x7f030010;
        public static final int video_detail_view=0x7f030011;
        public static final int videos=0x7f030012;
        public static final int widget=0x7f030013;
    }
    public static final class menu {
        public static final int activity_home=0x7f070000;
        public static final int main_menu=0x7f070001;
        public static final int menu=0x7f070002;
        public static final int menuone=0x7f070003;
    }
    public static final class string {
        public static final int Accelaration=0x7f040017;
        public static final int Engine_Displacement=0x7f040011;
        public static final int Engine_Power=0x7f040012;
        public static final int Manufacturer=0x7f040014;
        public static final int Qtr_Mile=0x7f040013;
        public static final int app_name=0x7f04001d;
        public static final int carName=0x7f04001a;
        public static final int com_alvetro_CarIndexList=0x7f040008;
        public static final int com_alvetro_CarListActivity=0x7f040004;
        public static final int com_alvetro_Display_Car_Info=0x7f040002;
        public static final int com_alvetro_Display_Car_List=0x7f040003;
        public static final int com_alvetro_MainMenu=0x7f040001;
        public static final int com_alvetro_MoreFastCarInfo=0x7f040005;
        public static final int com_nostra13_example_universalimageloader_ImagePagerActivity=0x7f040007;
        public static final int com_nostra13_example_universalimageloader_ac_image_grid=0x7f040006;
        public static final int designer=0x7f040019;
        public static final int ga_trackingId=0x7f040000;
        public static final int gallery=0x7f04001c;
        public static final int hello_world=0x7f04000c;
        public static final int menu_settings=0x7f04000d;
        public static final int price=0x7f040015;
        public static final int specification=0x7f04001b;
        public static final int title_activity_display__car__info=0x7f04000b;
        public static final int title_activity_display__car__list=0x7f04000a;
        public static final int title_activity_display__car__main_info=0x7f040010;
        public static final int title_activity_display__car_list__top_speed=0x7f040020;
        public static final int title_activity_display__list__top_speed=0x7f040021;
        public static final int title_activity_display_cars_acceleration=0x7f04000f;
        public static final int title_activity_fastest_cars=0x7f04000e;
        public static final int title_activity_full_size_image=0x7f04001e;
        public static final int title_activity_full_size_large_image=0x7f04001f;
        public static final int title_activity_launcher=0x7f040022;
        public static final int title_activity_main_menu=0x7f040009;
        public static final int topspeed=0x7f040016;
        public static final int transmissionType=0x7f040018;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
        public static final int backgroundimage=0x7f060001;
    }
}
