package sk.soldetia;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int cierna=0x7f050003;
        public static final int cierna_lajt=0x7f050004;
        public static final int red=0x7f050002;
        public static final int siva=0x7f050001;
        public static final int siva_lajt=0x7f050000;
        public static final int transparent=0x7f050006;
        public static final int transparent_green=0x7f050008;
        public static final int transparent_red=0x7f050007;
        public static final int white=0x7f050005;
    }
    public static final class dimen {
        public static final int font_1=0x7f060000;
        public static final int font_2=0x7f060001;
        public static final int font_3=0x7f060002;
        public static final int font_4=0x7f060003;
        public static final int font_5=0x7f060004;
    }
    public static final class drawable {
        public static final int _false=0x7f020000;
        public static final int _true=0x7f020001;
        public static final int avenged=0x7f020002;
        public static final int ax7=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int img_thing=0x7f020005;
        public static final int mgid=0x7f020006;
        public static final int selector_btn=0x7f020007;
        public static final int selector_btn_false=0x7f020008;
        public static final int selector_btn_true=0x7f020009;
        public static final int synyster_gates=0x7f02000a;
        public static final int zac=0x7f02000b;
    }
    public static final class id {
        public static final int button1=0x7f0a0001;
        public static final int column_0=0x7f0a0015;
        public static final int column_0_=0x7f0a0010;
        public static final int column_1=0x7f0a0016;
        public static final int column_1_=0x7f0a0011;
        public static final int column_2=0x7f0a0017;
        public static final int column_2_=0x7f0a0012;
        public static final int column_3=0x7f0a0018;
        public static final int column_3_=0x7f0a0013;
        public static final int column_4=0x7f0a0019;
        public static final int column_4_=0x7f0a0014;
        public static final int exitGameButton=0x7f0a001b;
        public static final int footer=0x7f0a000f;
        public static final int info=0x7f0a0002;
        public static final int linearLayout1=0x7f0a0003;
        public static final int main2_pool=0x7f0a0009;
        public static final int newGameButton=0x7f0a001a;
        public static final int textView1=0x7f0a0000;
        public static final int time=0x7f0a000c;
        public static final int total=0x7f0a000d;
        public static final int tv1=0x7f0a0004;
        public static final int tv2=0x7f0a0005;
        public static final int tv3=0x7f0a0006;
        public static final int tv4=0x7f0a0007;
        public static final int tv5=0x7f0a0008;
        public static final int tv_1=0x7f0a000a;
        public static final int tv_2=0x7f0a000b;
        public static final int userNickname=0x7f0a000e;
    }
    public static final class integer {
        public static final int int_1=0x7f070000;
        public static final int int_2=0x7f070001;
        public static final int int_3=0x7f070002;
        public static final int int_4=0x7f070003;
        public static final int int_5=0x7f070004;
    }
    public static final class layout {
        public static final int _btn_shape_pressed_false=0x7f030000;
        public static final int _btn_shape_pressed_true=0x7f030001;
        public static final int _btn_shape_released=0x7f030002;
        public static final int _header_shape=0x7f030003;
        public static final int _pool_background=0x7f030004;
        public static final int main=0x7f030005;
        public static final int main2=0x7f030006;
        public static final int main3=0x7f030007;
        public static final int results=0x7f030008;
    }
    public static final class raw {
        public static final int tracks=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
    }
    public static final class style {
        public static final int WindowTitleBackground=0x7f090002;
        public static final int application_title=0x7f090001;
        public static final int transparent_activity=0x7f090000;
    }
}
