package net.calriria.pimpampett;

public final class R {
    public static final class array {
        public static final int language_array=0x7f080000;
        public static final int language_values=0x7f080001;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f070000;
        public static final int ga_reportUncaughtExceptions=0x7f070001;
    }
    public static final class color {
        public static final int black=0x7f0a0007;
        public static final int blue=0x7f0a0002;
        public static final int green=0x7f0a0001;
        public static final int pamBlue=0x7f0a0005;
        public static final int pettGreen=0x7f0a0006;
        public static final int pimOrange=0x7f0a0004;
        public static final int red=0x7f0a0000;
        public static final int special_blue=0x7f0a0008;
        public static final int special_green=0x7f0a0009;
        public static final int special_orange=0x7f0a000a;
        public static final int white=0x7f0a0003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
    }
    public static final class drawable {
        public static final int button_background=0x7f020000;
        public static final int button_blue=0x7f020001;
        public static final int button_blue_pressed=0x7f020002;
        public static final int button_blue_xml=0x7f020003;
        public static final int button_green=0x7f020004;
        public static final int button_green_pressed=0x7f020005;
        public static final int button_green_pressed_wide=0x7f020006;
        public static final int button_green_xml=0x7f020007;
        public static final int button_orange=0x7f020008;
        public static final int button_orange_pressed=0x7f020009;
        public static final int button_orange_xml=0x7f02000a;
        public static final int eng_black=0x7f02000b;
        public static final int eng_white=0x7f02000c;
        public static final int fireworks=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int logoppp=0x7f020010;
        public static final int nl_black=0x7f020011;
        public static final int nl_white=0x7f020012;
        public static final int pimpampetlogo=0x7f020013;
    }
    public static final class id {
        public static final int Button01=0x7f0d0004;
        public static final int Button03=0x7f0d0013;
        public static final int adLayout=0x7f0d0012;
        public static final int add_cat=0x7f0d0021;
        public static final int add_let=0x7f0d0022;
        public static final int button1=0x7f0d0002;
        public static final int button2=0x7f0d000f;
        public static final int button3=0x7f0d0010;
        public static final int categorie1=0x7f0d000c;
        public static final int categorie2=0x7f0d0006;
        public static final int categoriesList=0x7f0d0020;
        public static final int imageView1=0x7f0d0011;
        public static final int letter1=0x7f0d0007;
        public static final int letter2=0x7f0d000d;
        public static final int newCategorie=0x7f0d0003;
        public static final int newLetter=0x7f0d0005;
        public static final int pickPlayerOne=0x7f0d0000;
        public static final int pickPlayerTwo=0x7f0d0001;
        public static final int playerTV=0x7f0d001d;
        public static final int rlmain=0x7f0d000e;
        public static final int rules=0x7f0d0023;
        public static final int scorePlayerOne1=0x7f0d0008;
        public static final int scorePlayerOne2=0x7f0d000a;
        public static final int scorePlayerTwo1=0x7f0d0009;
        public static final int scorePlayerTwo2=0x7f0d000b;
        public static final int scrollView1=0x7f0d001f;
        public static final int settings=0x7f0d0024;
        public static final int textView1=0x7f0d0014;
        public static final int textView2=0x7f0d0015;
        public static final int textView3=0x7f0d0016;
        public static final int textView4=0x7f0d0017;
        public static final int textView5=0x7f0d0018;
        public static final int textView6=0x7f0d0019;
        public static final int textView7=0x7f0d001a;
        public static final int textView8=0x7f0d001b;
        public static final int textView9=0x7f0d001c;
        public static final int winTV=0x7f0d001e;
    }
    public static final class layout {
        public static final int activity_game=0x7f030000;
        public static final int activity_game_dark=0x7f030001;
        public static final int activity_game_dark_large=0x7f030002;
        public static final int activity_game_dark_xlarge=0x7f030003;
        public static final int activity_game_large=0x7f030004;
        public static final int activity_game_old=0x7f030005;
        public static final int activity_game_old_dark=0x7f030006;
        public static final int activity_game_old_dark_large=0x7f030007;
        public static final int activity_game_old_dark_xlarge=0x7f030008;
        public static final int activity_game_old_large=0x7f030009;
        public static final int activity_game_old_xlarge=0x7f03000a;
        public static final int activity_game_xlarge=0x7f03000b;
        public static final int activity_main=0x7f03000c;
        public static final int activity_main_large=0x7f03000d;
        public static final int activity_main_xlarge=0x7f03000e;
        public static final int activity_rules=0x7f03000f;
        public static final int activity_rules_dark=0x7f030010;
        public static final int activity_rules_dark_large=0x7f030011;
        public static final int activity_rules_large=0x7f030012;
        public static final int activity_winning=0x7f030013;
        public static final int add_category=0x7f030014;
        public static final int add_category_dark=0x7f030015;
        public static final int add_category_dark_large=0x7f030016;
        public static final int add_category_large=0x7f030017;
    }
    public static final class menu {
        public static final int main=0x7f0c0000;
    }
    public static final class raw {
        public static final int buttonclick=0x7f050000;
        public static final int pushsound=0x7f050001;
    }
    public static final class string {
        public static final int Acteur=0x7f06002a;
        public static final int Actrice=0x7f060029;
        public static final int Add=0x7f06004f;
        public static final int Add_Category=0x7f06004d;
        public static final int Add_Letter=0x7f060051;
        public static final int Album=0x7f060036;
        public static final int Alcoholische_drank=0x7f06002f;
        public static final int Amerikaanse_Staten=0x7f060019;
        public static final int Automerken=0x7f06001f;
        public static final int Band=0x7f06001e;
        public static final int Belgisch_bier=0x7f06002e;
        public static final int Beroep=0x7f060023;
        public static final int Bijbelse_figuur=0x7f060038;
        public static final int Boek=0x7f060041;
        public static final int Bordspel=0x7f060045;
        public static final int Cancel=0x7f06004c;
        public static final int Correct=0x7f06006b;
        public static final int DarkTheme=0x7f060076;
        public static final int Europese_Steden=0x7f060018;
        public static final int Fauna=0x7f06002c;
        public static final int Feestdag=0x7f060043;
        public static final int Fill_in_Cat=0x7f06004e;
        public static final int Fill_in_Let=0x7f060052;
        public static final int Film=0x7f060028;
        public static final int Flora=0x7f06002d;
        public static final int Fruit=0x7f06001b;
        public static final int Game=0x7f060026;
        public static final int Geometrische_figuur=0x7f060035;
        public static final int GivenCorrectAnswer1=0x7f06006c;
        public static final int GivenCorrectAnswer2=0x7f06006d;
        public static final int GoogleASum=0x7f06007e;
        public static final int GoogleAnalitics=0x7f06007b;
        public static final int Groenten=0x7f06001c;
        public static final int Halloween=0x7f06003a;
        public static final int Hoofdstad=0x7f06002b;
        public static final int IetsZout=0x7f060047;
        public static final int IetsZwemt=0x7f06004b;
        public static final int Iets_Blauw=0x7f06000f;
        public static final int Iets_Geel=0x7f060010;
        public static final int Iets_Groen=0x7f060011;
        public static final int Iets_Oranje=0x7f060013;
        public static final int Iets_Paars=0x7f060017;
        public static final int Iets_Rood=0x7f060012;
        public static final int Iets_Rose=0x7f060016;
        public static final int Iets_Wit=0x7f060014;
        public static final int Iets_Zwart=0x7f060015;
        public static final int In_de_keuken=0x7f060031;
        public static final int In_de_slaapkamer=0x7f060030;
        public static final int In_de_tuin=0x7f060021;
        public static final int In_het_bos=0x7f060022;
        public static final int Insect=0x7f060046;
        public static final int JongensNaam=0x7f06003b;
        public static final int Junior_cat=0x7f06007c;
        public static final int Kerstmis=0x7f060039;
        public static final int Kledingmerk=0x7f060024;
        public static final int Kledingstuk=0x7f06001d;
        public static final int Kruid_of_Specerij=0x7f060034;
        public static final int L=0x7f06007a;
        public static final int Land=0x7f06001a;
        public static final int Language=0x7f060060;
        public static final int Layout=0x7f060075;
        public static final int LetterMenu=0x7f060050;
        public static final int MaxScore=0x7f060063;
        public static final int MaxScoreEnable=0x7f060066;
        public static final int MaxScoreEnableSum=0x7f060067;
        public static final int MaxScoreSet=0x7f060064;
        public static final int MaxScoreSum=0x7f060065;
        public static final int MeisjesNaam=0x7f06003c;
        public static final int Melkproduct=0x7f06004a;
        public static final int Meubelstuk=0x7f060020;
        public static final int MinNrCat=0x7f060082;
        public static final int MinNrLetters=0x7f060080;
        public static final int Name=0x7f060070;
        public static final int No=0x7f06006f;
        public static final int NormalTheme=0x7f060077;
        public static final int NrCat=0x7f060081;
        public static final int NrLetters=0x7f06007f;
        public static final int Op_zolder=0x7f060032;
        public static final int P1=0x7f060071;
        public static final int P1Sum=0x7f060073;
        public static final int P2=0x7f060072;
        public static final int P2Sum=0x7f060074;
        public static final int PermissionAnalytics=0x7f06007d;
        public static final int Play=0x7f060068;
        public static final int Politici=0x7f060033;
        public static final int Reset_Score=0x7f060004;
        public static final int Restore=0x7f060053;
        public static final int Rules1=0x7f060056;
        public static final int Rules2=0x7f060057;
        public static final int Rules3=0x7f060058;
        public static final int Rules4=0x7f060059;
        public static final int Rules5=0x7f06005a;
        public static final int Rules6=0x7f06005b;
        public static final int Rules7=0x7f06005c;
        public static final int Rules8=0x7f06005d;
        public static final int Rules9=0x7f06005e;
        public static final int Schoenmerk=0x7f060025;
        public static final int Score=0x7f060083;
        public static final int Serie=0x7f060027;
        public static final int Settings=0x7f060062;
        public static final int Setwscore=0x7f060084;
        public static final int SoundOff=0x7f060078;
        public static final int SoundTitle=0x7f060079;
        public static final int Speelgoed=0x7f060040;
        public static final int Sport=0x7f06003f;
        public static final int Stripfiguur=0x7f06003e;
        public static final int Sum_Lang=0x7f060061;
        public static final int Title_Rules=0x7f06005f;
        public static final int Tv=0x7f06003d;
        public static final int Voetbalclub=0x7f060048;
        public static final int WatKanBreken=0x7f060042;
        public static final int Wins=0x7f060069;
        public static final int Winterkleding=0x7f060044;
        public static final int Yes=0x7f06006e;
        public static final int Zanger=0x7f060037;
        public static final int ZwaarderDanOlifant=0x7f060049;
        public static final int action_settings=0x7f060007;
        public static final int add_cat=0x7f060008;
        public static final int app_name=0x7f060002;
        public static final int categorie=0x7f060009;
        public static final int categories=0x7f06006a;
        public static final int defuaultLanguage=0x7f060001;
        public static final int firtsTimeCat=0x7f060005;
        public static final int firtsTimeLet=0x7f060006;
        public static final int ga_trackingId=0x7f060000;
        public static final int hello_world=0x7f060055;
        public static final int new_categorie=0x7f06000c;
        public static final int new_letter=0x7f06000b;
        public static final int ok=0x7f060003;
        public static final int pick_me=0x7f06000a;
        public static final int score_p1=0x7f06000d;
        public static final int score_p2=0x7f06000e;
        public static final int title_activity_rules=0x7f060054;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
