package com.example.memosactivity;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int text_blue=0x7f040001;
        public static final int text_gray=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int backgroud=0x7f020000;
        public static final int check=0x7f020001;
        public static final int delete=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int memo=0x7f020004;
        public static final int memologo=0x7f020005;
        public static final int sava=0x7f020006;
        public static final int tab_menu_bg=0x7f020007;
        public static final int tab_menu_check=0x7f020008;
        public static final int tab_menu_check_text=0x7f020009;
        public static final int tab_menu_delete=0x7f02000a;
        public static final int tab_menu_delete_text=0x7f02000b;
        public static final int tab_menu_memo=0x7f02000c;
        public static final int tab_menu_memo_text=0x7f02000d;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f09000c;
        public static final int RelativeLayout1=0x7f090002;
        public static final int action_sava=0x7f090024;
        public static final int action_search=0x7f090025;
        public static final int button1=0x7f090013;
        public static final int button2=0x7f090014;
        public static final int button3=0x7f09001d;
        public static final int button4=0x7f09001e;
        public static final int checkBox1=0x7f090012;
        public static final int date=0x7f090001;
        public static final int div_tab_bar=0x7f090009;
        public static final int editText1=0x7f09000f;
        public static final int editText12=0x7f090016;
        public static final int editText13=0x7f090020;
        public static final int editText2=0x7f090011;
        public static final int editText21=0x7f090021;
        public static final int editText3=0x7f09001a;
        public static final int editText4=0x7f09001c;
        public static final int fragment_container=0x7f09000a;
        public static final int listView1=0x7f09000b;
        public static final int listView3=0x7f090022;
        public static final int memostext=0x7f090000;
        public static final int tab_menu=0x7f090005;
        public static final int tab_title=0x7f090003;
        public static final int textView1=0x7f09000d;
        public static final int textView10=0x7f090015;
        public static final int textView11=0x7f09001f;
        public static final int textView2=0x7f09000e;
        public static final int textView3=0x7f090010;
        public static final int textView4=0x7f090017;
        public static final int textView5=0x7f090019;
        public static final int textView6=0x7f09001b;
        public static final int textView7=0x7f090018;
        public static final int txt_check=0x7f090007;
        public static final int txt_content=0x7f090023;
        public static final int txt_delete=0x7f090008;
        public static final int txt_memo=0x7f090006;
        public static final int txt_top=0x7f090004;
    }
    public static final class layout {
        public static final int activity_item=0x7f030000;
        public static final int activity_jump=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_memo=0x7f030003;
        public static final int activity_register=0x7f030004;
        public static final int activity_renew=0x7f030005;
        public static final int activity_searchs=0x7f030006;
        public static final int first_fragment=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f080000;
        public static final int sear=0x7f080001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int str_mome=0x7f060006;
        public static final int str_new=0x7f060003;
        public static final int str_renew=0x7f060005;
        public static final int str_search=0x7f060004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
