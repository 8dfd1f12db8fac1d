package info.evdezo.Tfilolari;

public final class R {
    public static final class array {
        public static final int PrefFontSizeArrayValues=0x7f050000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg_line=0x7f020000;
        public static final int bg_page=0x7f020001;
        public static final int header=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int row=0x7f020004;
    }
    public static final class id {
        public static final int ScrollShiurText=0x7f070006;
        public static final int ShiurText=0x7f070007;
        public static final int btnGoToTomorrow=0x7f070003;
        public static final int btnGoToYesterday=0x7f070005;
        public static final int hebdaytitle=0x7f070004;
        public static final int list_header_title=0x7f070000;
        public static final int list_item_title=0x7f070001;
        public static final int top=0x7f070002;
    }
    public static final class layout {
        public static final int list_header=0x7f030000;
        public static final int list_item=0x7f030001;
        public static final int main=0x7f030002;
        public static final int main1=0x7f030003;
        public static final int main2=0x7f030004;
    }
    public static final class string {
        public static final int PrefCategoryTitle1=0x7f060004;
        public static final int PrefCategoryTitle2=0x7f060009;
        public static final int PrefDiasporaDesc=0x7f06000b;
        public static final int PrefDiasporaTitle=0x7f06000a;
        public static final int PrefFontSizeDesc=0x7f06000d;
        public static final int PrefFontSizeTitle=0x7f06000c;
        public static final int PrefRTLDesc=0x7f060006;
        public static final int PrefRTLTitle=0x7f060005;
        public static final int PrefShiurChangeDesc=0x7f06000f;
        public static final int PrefShiurChangeTitle=0x7f06000e;
        public static final int PrefSpacialFontDesc=0x7f060008;
        public static final int PrefSpacialFontTitle=0x7f060007;
        public static final int app_name=0x7f060000;
        public static final int btnGoToTomorrow=0x7f060001;
        public static final int btnGoToYesterday=0x7f060002;
        public static final int set_preferences=0x7f060003;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
