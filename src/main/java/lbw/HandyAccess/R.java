package lbw.HandyAccess;

public final class R {
    public static final class attr {
        /** Background color for AdView.
         */
        public static final int backgroundColor=0x7f010000;
        /** Text color for AdView.
         */
        public static final int textColor=0x7f010001;
        /** Transparency for AdView.
         */
        public static final int backgroundTransparent=0x7f010002;
    }
    public static final class color {
        public static final int gray=0x7f060000;
    }
    public static final class drawable {
        public static final int back1=0x7f020000;
        public static final int back2=0x7f020001;
        public static final int back3=0x7f020002;
        public static final int back4=0x7f020003;
        public static final int close=0x7f020004;
        public static final int flyingheart=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int loveyou=0x7f020007;
        public static final int ok=0x7f020008;
        public static final int open=0x7f020009;
        public static final int point=0x7f02000a;
        public static final int widgetimagebutton1=0x7f02000b;
        public static final int yeah=0x7f02000c;
    }
    public static final class id {
        public static final int AdView01=0x7f070012;
        public static final int LinearLayout=0x7f070010;
        public static final int WidgetTextView=0x7f07001b;
        public static final int adView=0x7f070002;
        public static final int buttonChooseContact=0x7f070005;
        public static final int buttonDeleteGesture=0x7f07000e;
        public static final int drawer1=0x7f070017;
        public static final int edittextContact=0x7f070006;
        public static final int icon=0x7f070000;
        public static final int imageButton1=0x7f070008;
        public static final int imageButton2=0x7f070009;
        public static final int imageButton3=0x7f07001d;
        public static final int imageView1=0x7f070003;
        public static final int layout1=0x7f070018;
        public static final int linearLayout1=0x7f07000d;
        public static final int linearLayout2=0x7f070014;
        public static final int linearLayout3=0x7f07001c;
        public static final int myContent1=0x7f070019;
        public static final int myImage1=0x7f07001a;
        public static final int myOverlayView1=0x7f070007;
        public static final int myOverlayView2=0x7f07000b;
        public static final int scrollView1=0x7f07000f;
        public static final int scrollView2=0x7f070013;
        public static final int tabAbout=0x7f070011;
        public static final int tabAddGesture=0x7f070004;
        public static final int tabGestureList=0x7f07000c;
        public static final int tabGestureRecognization=0x7f07000a;
        public static final int text=0x7f070001;
        public static final int textView1=0x7f07001e;
        public static final int textView2=0x7f070015;
        public static final int textView3=0x7f070016;
    }
    public static final class layout {
        public static final int grid=0x7f030000;
        public static final int main=0x7f030001;
        public static final int main2=0x7f030002;
        public static final int welcome=0x7f030003;
    }
    public static final class string {
        public static final int AboutText1=0x7f050002;
        public static final int AboutText2=0x7f050003;
        public static final int AboutText3=0x7f050004;
        public static final int ButtonChooseContactText=0x7f05001e;
        public static final int CurrentGestureCountLeft=0x7f050017;
        public static final int CurrentGestureCountRight=0x7f050018;
        public static final int GestureFileLoadError=0x7f05000a;
        public static final int GestureFileNotFound=0x7f050009;
        public static final int GestureLibraryEmpty=0x7f050011;
        public static final int GestureMatchMissed=0x7f05000b;
        public static final int GestureMatchSuccessed=0x7f050008;
        public static final int GestureRewriteTips=0x7f050021;
        public static final int HelloToast=0x7f050016;
        public static final int NotificationContent=0x7f050020;
        public static final int NotificationTicker=0x7f05001f;
        public static final int OptionsMenuAbout=0x7f050019;
        public static final int OptionsMenuRenren=0x7f05001c;
        public static final int OptionsMenuShare=0x7f05001a;
        public static final int OptionsMenuWeibo=0x7f05001b;
        public static final int ReadyToCall=0x7f05000f;
        public static final int ReadyToDelete=0x7f050010;
        public static final int SDCardError=0x7f050001;
        public static final int SDLoadFailed=0x7f050007;
        public static final int SDSaveFailed=0x7f050006;
        public static final int SDSaveSuccess=0x7f050005;
        public static final int SharingDialogTitle=0x7f05001d;
        public static final int TabTextAbout=0x7f050012;
        public static final int TabTextAdd=0x7f050014;
        public static final int TabTextList=0x7f050015;
        public static final int TabTextRecognization=0x7f050013;
        public static final int TextForRecognization=0x7f05000c;
        public static final int TextForSharing=0x7f05000d;
        public static final int WebAddressSNS=0x7f050022;
        public static final int WelcomeText1=0x7f05000e;
        public static final int app_name=0x7f050000;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #net_youmi_android_AdView_backgroundColor lbw.HandyAccess:backgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #net_youmi_android_AdView_backgroundTransparent lbw.HandyAccess:backgroundTransparent}</code></td><td></td></tr>
           <tr><td><code>{@link #net_youmi_android_AdView_textColor lbw.HandyAccess:textColor}</code></td><td></td></tr>
           </table>
           @see #net_youmi_android_AdView_backgroundColor
           @see #net_youmi_android_AdView_backgroundTransparent
           @see #net_youmi_android_AdView_textColor
         */
        public static final int[] net_youmi_android_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link lbw.HandyAccess.R.attr#backgroundColor}
          attribute's value can be found in the {@link #net_youmi_android_AdView} array.

          <p>This corresponds to the global attribute
          resource symbol {@link lbw.HandyAccess.R.attr#backgroundColor}.
          @attr name lbw.HandyAccess:backgroundColor
        */
        public static final int net_youmi_android_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link lbw.HandyAccess.R.attr#backgroundTransparent}
          attribute's value can be found in the {@link #net_youmi_android_AdView} array.

          <p>This corresponds to the global attribute
          resource symbol {@link lbw.HandyAccess.R.attr#backgroundTransparent}.
          @attr name lbw.HandyAccess:backgroundTransparent
        */
        public static final int net_youmi_android_AdView_backgroundTransparent = 2;
        /**
          <p>This symbol is the offset where the {@link lbw.HandyAccess.R.attr#textColor}
          attribute's value can be found in the {@link #net_youmi_android_AdView} array.

          <p>This corresponds to the global attribute
          resource symbol {@link lbw.HandyAccess.R.attr#textColor}.
          @attr name lbw.HandyAccess:textColor
        */
        public static final int net_youmi_android_AdView_textColor = 1;
    };
    public static final class xml {
        public static final int mywidgetprovider=0x7f040000;
    }
}
