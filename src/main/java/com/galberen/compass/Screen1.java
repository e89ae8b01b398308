/*
 * Builds a compass screen on the App Inventor runtime: a wind-rose sprite turns to the device
 * azimuth, an arrow sprite turns toward a fixed latitude/longitude pair, and a banner ad is loaded
 * once by a timer. run(CallContext) walks the screen's definitions in order. When the runtime
 * reports a REPL, it applies each one at once; otherwise it queues each one in a list field.
 * $define then drains those queues: it binds globals, forces deferred property setters, creates
 * components inside their containers, runs their init thunks and calls Initialize. Incoming events
 * go through dispatchEvent, which finds each handler in the form environment under a combined
 * component-and-event name. The bearing comes from a great-circle formula that reads
 * Location_Sensor1 each time it is called.
 */
package com.galberen.compass;

import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.appinventor.components.runtime.LocationSensor;
import com.google.appinventor.components.runtime.OrientationSensor;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * A Form that is also a Runnable. Its static fields, including Screen1 and the ModuleMethod
 * handles, are shared by every instance, and each constructor call reassigns them.
 */
public class Screen1 extends Form implements Runnable {
   /**
    * Holds the live form once $define has finished run. run sets it to null first, so it is null
    * while the queues are being built.
    */
   public static Screen1 Screen1;
   /**
    * Procedure handles created by the constructor and passed to the registration calls in run.
    * They stay null until an instance has been constructed.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod arrowReplInit = null;
   static ModuleMethod arrowInit = null;
   static ModuleMethod winroseReplInit = null;
   static ModuleMethod winroseInit = null;
   static ModuleMethod horizontalArrangementReplInit = null;
   static ModuleMethod horizontalArrangementInit = null;
   static ModuleMethod admobBannerReplInit = null;
   static ModuleMethod admobBannerInit = null;
   static ModuleMethod gNameThunk = null;
   static ModuleMethod gName2Thunk = null;
   static ModuleMethod bearingProcedureRepl = null;
   static ModuleMethod bearingProcedureThunk = null;
   static ModuleMethod bearingProcedure = null;
   static ModuleMethod screenPropertiesThunk = null;
   static ModuleMethod canvasReplInit = null;
   static ModuleMethod canvasInit = null;
   /**
    * Symbols are interned through readResolve, so each one is identical to the runtime's symbol of
    * the same name. This matters because environments, property setters and handler lookups all
    * key on symbols.
    */
   static final SimpleSymbol lookupHandlerSym;
   static final SimpleSymbol dispatchEventSym;
   static final SimpleSymbol sendErrorSym;
   static final SimpleSymbol addToFormDoAfterCreationSym;
   static final SimpleSymbol addToGlobalVarsSym;
   static final SimpleSymbol addToComponentsSym;
   static final SimpleSymbol addToEventsSym;
   static final SimpleSymbol addToGlobalVarEnvironmentSym;
   static final SimpleSymbol isBoundInFormEnvironmentSym;
   static final SimpleSymbol lookupInFormEnvironmentSym;
   static final SimpleSymbol addToFormEnvironmentSym;
   static final SimpleSymbol androidLogFormSym;
   static final SimpleSymbol timerSym;
   static final SimpleSymbol clock1TimerSym;
   static final SimpleSymbol loadAdSym;
   static final SimpleSymbol timerEnabledSym;
   static final FString clockClassName;
   static final SimpleSymbol clock1Sym;
   static final FString clockReplClassName;
   static final FString locationSensorClassName;
   static final FString locationSensorReplClassName;
   static final SimpleSymbol orientationChangedSym;
   static final SimpleSymbol orientationSensor1OrientationChangedSym;
   static final SimpleSymbol textSym;
   /**
    * Argument-type lists passed with each callYailPrimitive call, one entry per argument.
    * titleJoinTypes lists text four times, matching the four parts joined into the title.
    */
   static final PairWithPosition titleJoinTypes;
   static final SimpleSymbol numberSym;
   static final PairWithPosition roundBearingTypes;
   static final PairWithPosition roundAzimuthTypes;
   static final PairWithPosition headingModuloTypes;
   static final IntNum degrees360;
   static final PairWithPosition headingDifferenceTypes;
   static final SimpleSymbol bearingSym;
   static final SimpleSymbol azimuthSym;
   static final SimpleSymbol headingSym;
   static final FString orientationSensorClassName;
   static final SimpleSymbol orientationSensor1Sym;
   static final FString orientationSensorReplClassName;
   static final FString admobBannerClassName;
   static final SimpleSymbol booleanSym;
   static final SimpleSymbol testModeSym;
   static final SimpleSymbol adUnitIdSym;
   static final SimpleSymbol admobBanner1Sym;
   static final FString admobBannerReplClassName;
   static final FString horizontalArrangementClassName;
   static final IntNum bannerBlack;
   static final SimpleSymbol horizontalArrangement1Sym;
   static final FString horizontalArrangementReplClassName;
   static final FString winroseClassName;
   static final IntNum winroseY;
   static final IntNum winroseX;
   static final FString winroseReplClassName;
   static final FString arrowClassName;
   static final IntNum arrowY;
   static final IntNum arrowX;
   static final SimpleSymbol pictureSym;
   static final FString arrowReplClassName;
   static final FString canvasClassName;
   static final IntNum negTwo;
   static final IntNum whiteColor;
   static final FString canvasReplClassName;
   static final SimpleSymbol initializeSym;
   static final SimpleSymbol screen1InitializeSym;
   static final PairWithPosition arrowYDivideTypes;
   static final PairWithPosition arrowYDifferenceTypes;
   static final PairWithPosition arrowXDivideTypes;
   static final PairWithPosition arrowXDifferenceTypes;
   static final SimpleSymbol imageSpriteArrowSym;
   static final PairWithPosition winroseYDivideTypes;
   static final PairWithPosition winroseYDifferenceTypes;
   static final SimpleSymbol heightSym;
   static final SimpleSymbol ySym;
   static final PairWithPosition winroseXDivideTypes;
   static final PairWithPosition winroseXDifferenceTypes;
   static final SimpleSymbol widthSym;
   static final SimpleSymbol canvas1Sym;
   static final SimpleSymbol xSym;
   static final SimpleSymbol imageSpriteWinroseSym;
   static final SimpleSymbol titleSym;
   static final SimpleSymbol sizingSym;
   static final SimpleSymbol iconSym;
   static final SimpleSymbol backgroundImageSym;
   static final IntNum backgroundBlack;
   static final SimpleSymbol backgroundColorSym;
   static final SimpleSymbol appNameSym;
   static final IntNum two;
   static final SimpleSymbol alignVerticalSym;
   static final SimpleSymbol aboutScreenSym;
   static final PairWithPosition atan2Types;
   static final PairWithPosition xDifferenceTypes;
   static final PairWithPosition xSecondProductTypes;
   static final PairWithPosition xCosDeltaLongitudeTypes;
   static final PairWithPosition xDeltaLongitudeTypes;
   static final PairWithPosition xCosKaabaLatitudeTypes;
   static final PairWithPosition xSinLatitudeTypes;
   static final PairWithPosition xFirstProductTypes;
   static final PairWithPosition xSinKaabaLatitudeTypes;
   static final PairWithPosition xCosLatitudeTypes;
   static final PairWithPosition yProductTypes;
   static final PairWithPosition yCosKaabaLatitudeTypes;
   static final PairWithPosition ySinDeltaLongitudeTypes;
   static final PairWithPosition yDeltaLongitudeTypes;
   static final PairWithPosition atan2ReplTypes;
   static final PairWithPosition xDifferenceReplTypes;
   static final PairWithPosition xSecondProductReplTypes;
   static final PairWithPosition xCosDeltaLongitudeReplTypes;
   static final PairWithPosition xDeltaLongitudeReplTypes;
   static final PairWithPosition xCosKaabaLatitudeReplTypes;
   static final PairWithPosition xSinLatitudeReplTypes;
   static final PairWithPosition xFirstProductReplTypes;
   static final PairWithPosition xSinKaabaLatitudeReplTypes;
   static final PairWithPosition xCosLatitudeReplTypes;
   static final SimpleSymbol latitudeSym;
   static final PairWithPosition yProductReplTypes;
   static final PairWithPosition yCosKaabaLatitudeReplTypes;
   static final PairWithPosition ySinDeltaLongitudeReplTypes;
   static final PairWithPosition yDeltaLongitudeReplTypes;
   static final SimpleSymbol longitudeSym;
   static final SimpleSymbol locationSensor1Sym;
   static final SimpleSymbol pProcedureSym;
   /**
    * The fixed target coordinates in degrees. gNameValue returns 21.422495, the initial value of
    * g$name, which the formula uses as a latitude. gName2Value returns 39.826181, the initial
    * value of g$name2, which the formula uses as a longitude.
    */
   static final DFloNum kaabaLongitude;
   static final SimpleSymbol gName2Sym;
   static final DFloNum kaabaLatitude;
   static final SimpleSymbol gNameSym;
   static final SimpleSymbol nullValueSym;
   static final SimpleSymbol getMessageSym;
   static final SimpleSymbol screen1Sym;
   /**
    * Debug flag for the form; run resets it to FALSE.
    */
   public Boolean $Stdebug$Mnform$St;
   public ThunkableAdMobBanner AdMob_Banner1;
   public Canvas Canvas1;
   public Clock Clock1;
   public HorizontalArrangement Horizontal_Arrangement1;
   public ImageSprite Image_Sprite_arrow;
   public ImageSprite Image_Sprite_winrose;
   public LocationSensor Location_Sensor1;
   public OrientationSensor Orientation_Sensor1;
   /**
    * Registration queues filled by run through the add-to-* methods. Each add prepends, so $define
    * reverses the globals, deferred setters and components to get declaration order back, but
    * walks the events list as it stands.
    */
   public LList components$Mnto$Mncreate;
   public LList events$Mnto$Mnregister;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Maps symbols to components, handler procedures and this form itself. lookupHandler and
    * dispatchEvent read from it, and run recreates it under the screen's name.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Holds the values of the screen's globals. run recreates it under the screen name followed by
    * -global-vars.
    */
   public Environment global$Mnvar$Mnenvironment;
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Procedure wrappers for the form's own callable functions. Each is tied to the frame by a
    * selector number assigned in the constructor.
    */
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   public final ModuleMethod Screen1$Initialize;
   public final ModuleMethod Orientation_Sensor1$OrientationChanged;
   public final ModuleMethod Clock1$Timer;

   static {
      // Builds every constant once, when the class loads. Any Throwable escapes class
      // initialization unchecked through rethrow.
      try {
         lookupHandlerSym = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
         dispatchEventSym = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
         sendErrorSym = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
         addToFormDoAfterCreationSym = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
         addToGlobalVarsSym = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
         addToComponentsSym = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
         addToEventsSym = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
         addToGlobalVarEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
         isBoundInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
         lookupInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
         addToFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
         androidLogFormSym = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
         timerSym = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
         clock1TimerSym = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
         loadAdSym = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
         timerEnabledSym = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
         clockClassName = new FString("com.google.appinventor.components.runtime.Clock");
         clock1Sym = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
         clockReplClassName = new FString("com.google.appinventor.components.runtime.Clock");
         locationSensorClassName = new FString("com.google.appinventor.components.runtime.LocationSensor");
         locationSensorReplClassName = new FString("com.google.appinventor.components.runtime.LocationSensor");
         orientationChangedSym = (SimpleSymbol) new SimpleSymbol("OrientationChanged").readResolve();
         orientationSensor1OrientationChangedSym = (SimpleSymbol) new SimpleSymbol("Orientation_Sensor1$OrientationChanged").readResolve();
         textSym = (SimpleSymbol) new SimpleSymbol("text").readResolve();
         // The nested make calls build the four-element list (text text text text). Each element
         // carries its own source position.
         titleJoinTypes = PairWithPosition.make(textSym,
               PairWithPosition.make(textSym,
               PairWithPosition.make(textSym,
               PairWithPosition.make(textSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               328414),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               328409),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               328404),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               328398);
         numberSym = (SimpleSymbol) new SimpleSymbol("number").readResolve();
         // One number argument each: the two round calls that build the title use these.
         roundBearingTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               328377);
         roundAzimuthTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               328269);
         // Types for the modulo step and the subtraction step that set the arrow heading.
         headingModuloTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               328056),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               328048);
         degrees360 = IntNum.make(360);
         headingDifferenceTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               328029),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               328021);
         bearingSym = (SimpleSymbol) new SimpleSymbol("$bearing").readResolve();
         azimuthSym = (SimpleSymbol) new SimpleSymbol("$azimuth").readResolve();
         headingSym = (SimpleSymbol) new SimpleSymbol("Heading").readResolve();
         orientationSensorClassName = new FString("com.google.appinventor.components.runtime.OrientationSensor");
         orientationSensor1Sym = (SimpleSymbol) new SimpleSymbol("Orientation_Sensor1").readResolve();
         orientationSensorReplClassName = new FString("com.google.appinventor.components.runtime.OrientationSensor");
         admobBannerClassName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
         booleanSym = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
         testModeSym = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
         adUnitIdSym = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
         admobBanner1Sym = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
         admobBannerReplClassName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
         horizontalArrangementClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         // 0xFF000000 kept positive as a two-word IntNum
         int[] bannerBlackWords = new int[2];
         bannerBlackWords[0] = -16777216;
         bannerBlack = IntNum.make(bannerBlackWords);
         horizontalArrangement1Sym = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
         horizontalArrangementReplClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         winroseClassName = new FString("com.google.appinventor.components.runtime.ImageSprite");
         // Design-time sprite positions. Screen1$Initialize overwrites X and Y with centered
         // values when it runs.
         winroseY = IntNum.make(3);
         winroseX = IntNum.make(125);
         winroseReplClassName = new FString("com.google.appinventor.components.runtime.ImageSprite");
         arrowClassName = new FString("com.google.appinventor.components.runtime.ImageSprite");
         arrowY = IntNum.make(166);
         arrowX = IntNum.make(195);
         pictureSym = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
         arrowReplClassName = new FString("com.google.appinventor.components.runtime.ImageSprite");
         canvasClassName = new FString("com.google.appinventor.components.runtime.Canvas");
         negTwo = IntNum.make(-2);
         whiteColor = IntNum.make(16777215);
         canvasReplClassName = new FString("com.google.appinventor.components.runtime.Canvas");
         initializeSym = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
         screen1InitializeSym = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
         arrowYDivideTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               99426),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               99418);
         arrowYDifferenceTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               99401),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               99393);
         arrowXDivideTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               99140),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               99132);
         arrowXDifferenceTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               99115),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               99107);
         imageSpriteArrowSym = (SimpleSymbol) new SimpleSymbol("Image_Sprite_arrow").readResolve();
         winroseYDivideTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               98856),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               98848);
         winroseYDifferenceTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               98831),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               98823);
         heightSym = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
         ySym = (SimpleSymbol) new SimpleSymbol("Y").readResolve();
         winroseXDivideTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               98566),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               98558);
         winroseXDifferenceTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               98541),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               98533);
         widthSym = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
         canvas1Sym = (SimpleSymbol) new SimpleSymbol("Canvas1").readResolve();
         xSym = (SimpleSymbol) new SimpleSymbol("X").readResolve();
         imageSpriteWinroseSym = (SimpleSymbol) new SimpleSymbol("Image_Sprite_winrose").readResolve();
         titleSym = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
         sizingSym = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
         iconSym = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
         backgroundImageSym = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
         // 0xFF000000 kept positive as a two-word IntNum
         int[] backgroundBlackWords = new int[2];
         backgroundBlackWords[0] = -16777216;
         backgroundBlack = IntNum.make(backgroundBlackWords);
         backgroundColorSym = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
         appNameSym = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
         two = IntNum.make(2);
         alignVerticalSym = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
         aboutScreenSym = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
         // Type lists for each term of the bearing formula, named after the term their call
         // computes.
         atan2Types = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42213),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42205);
         xDifferenceTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42190),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42182);
         xSecondProductTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42166),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42159),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42151);
         xCosDeltaLongitudeTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42132);
         xDeltaLongitudeTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42117),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42109);
         xCosKaabaLatitudeTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41933);
         xSinLatitudeTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41845);
         xFirstProductTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41690),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41682);
         xSinKaabaLatitudeTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41663);
         xCosLatitudeTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41575);
         yProductTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41377),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41369);
         yCosKaabaLatitudeTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41350);
         ySinDeltaLongitudeTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41262);
         yDeltaLongitudeTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41247),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41239);
         // REPL copies with the same content and positions as the lists above; only
         // bearingFormulaRepl uses them.
         atan2ReplTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42213),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42205);
         xDifferenceReplTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42190),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42182);
         xSecondProductReplTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42166),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42159),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42151);
         xCosDeltaLongitudeReplTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42132);
         xDeltaLongitudeReplTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42117),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               42109);
         xCosKaabaLatitudeReplTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41933);
         xSinLatitudeReplTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41845);
         xFirstProductReplTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41690),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41682);
         xSinKaabaLatitudeReplTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41663);
         xCosLatitudeReplTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41575);
         latitudeSym = (SimpleSymbol) new SimpleSymbol("Latitude").readResolve();
         yProductReplTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41377),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41369);
         yCosKaabaLatitudeReplTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41350);
         ySinDeltaLongitudeReplTypes = PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41262);
         yDeltaLongitudeReplTypes = PairWithPosition.make(numberSym,
               PairWithPosition.make(numberSym, LList.Empty,
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41247),
               "/tmp/1521387175721_0.17856400003505368-0/youngandroidproject/../src/com/galberen/compass/Screen1.yail",
               41239);
         longitudeSym = (SimpleSymbol) new SimpleSymbol("Longitude").readResolve();
         locationSensor1Sym = (SimpleSymbol) new SimpleSymbol("Location_Sensor1").readResolve();
         // Name of the global that holds the bearing procedure. The orientation handler looks it
         // up and calls it with no arguments.
         pProcedureSym = (SimpleSymbol) new SimpleSymbol("p$procedure").readResolve();
         kaabaLongitude = DFloNum.make(39.826181);
         gName2Sym = (SimpleSymbol) new SimpleSymbol("g$name2").readResolve();
         kaabaLatitude = DFloNum.make(21.422495);
         gNameSym = (SimpleSymbol) new SimpleSymbol("g$name").readResolve();
         // Name for the null value. $define binds it in the global environment after every other
         // global.
         nullValueSym = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
         getMessageSym = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
         screen1Sym = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Loads the YAIL runtime module, resets the form state, then handles each definition in
    * declaration order. When runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, the definition is
    * applied through the runtime at once. Otherwise it is queued for $define.
    */
   public final void run(CallContext ctx) throws Throwable {
      Consumer result = ctx.consumer;
      // The runtime module must run before any runtime call below. A module that is not a Runnable
      // raises WrongType instead.
      Object runtimeModule = require.find("com.google.youngandroid.runtime");
      Runnable runtimeRunnable;
      try {
         runtimeRunnable = (Runnable) runtimeModule;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
      }
      runtimeRunnable.run();
      $Stdebug$Mnform$St = Boolean.FALSE;
      // Fresh environments and empty queues, so state built by an earlier call to run is replaced
      // rather than extended.
      form$Mnenvironment = Environment.make(misc.symbol$To$String(screen1Sym));
      global$Mnvar$Mnenvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(screen1Sym), "-global-vars").toString());
      Screen1 = null;
      form$Mnname$Mnsymbol = screen1Sym;
      events$Mnto$Mnregister = LList.Empty;
      components$Mnto$Mncreate = LList.Empty;
      global$Mnvars$Mnto$Mncreate = LList.Empty;
      form$Mndo$Mnafter$Mncreation = LList.Empty;
      // The runtime module is found and run a second time, after the form fields are reset.
      Object formRuntimeModule = require.find("com.google.youngandroid.runtime");
      Runnable formRuntimeRunnable;
      try {
         formRuntimeRunnable = (Runnable) formRuntimeModule;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, formRuntimeModule);
      }
      formRuntimeRunnable.run();
      // In REPL mode, each global is bound immediately and the binding result is written to the
      // consumer. Otherwise a zero-argument value thunk is queued, and $define evaluates it. In
      // REPL mode, p$procedure is bound directly to bearingProcedureRepl.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(gNameSym, kaabaLatitude), result);
      } else {
         addToGlobalVars(gNameSym, gNameThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(gName2Sym, kaabaLongitude), result);
      } else {
         addToGlobalVars(gName2Sym, gName2Thunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(pProcedureSym, bearingProcedureRepl), result);
      } else {
         addToGlobalVars(pProcedureSym, bearingProcedureThunk);
      }
      // REPL mode sets the screen properties now, in the same order as screenPropertiesBody.
      // Otherwise they are wrapped in a Promise, which $define forces after the globals exist and
      // before any component is created.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(screen1Sym, aboutScreenSym, "تم اعداد وتصميم التطبيق بواسطة المهندس:سامر خليل", textSym);
         runtime.setAndCoerceProperty$Ex(screen1Sym, alignVerticalSym, two, numberSym);
         runtime.setAndCoerceProperty$Ex(screen1Sym, appNameSym, "compass", textSym);
         runtime.setAndCoerceProperty$Ex(screen1Sym, backgroundColorSym, backgroundBlack, numberSym);
         runtime.setAndCoerceProperty$Ex(screen1Sym, backgroundImageSym, "bg.jpg", textSym);
         runtime.setAndCoerceProperty$Ex(screen1Sym, iconSym, "icon.png", textSym);
         runtime.setAndCoerceProperty$Ex(screen1Sym, sizingSym, "Responsive", textSym);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(screen1Sym, titleSym, "Screen1", textSym), result);
      } else {
         addToFormDoAfterCreation(new Promise(screenPropertiesThunk));
      }
      // Binding the handler and registering the event are separate steps. The first puts the
      // procedure in the form environment under the combined name Screen1$Initialize. The second
      // has EventDispatcher route Screen1 Initialize events to this form.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(screen1InitializeSym, Screen1$Initialize);
      } else {
         addToFormEnvironment(screen1InitializeSym, Screen1$Initialize);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
      } else {
         addToEvents(screen1Sym, initializeSym);
      }
      // Each component field is cleared before it is registered. On the queued path, $define fills
      // the field by name when it creates the component. A queued entry holds the container, class
      // name, component name and init thunk.
      Canvas1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Sym, canvasReplClassName, canvas1Sym, canvasReplInit), result);
      } else {
         addToComponents(screen1Sym, canvasClassName, canvas1Sym, canvasInit);
      }
      // Both sprites name Canvas1 as their container, so Canvas1 has to be registered before them.
      // Once $define reverses the queue, it is also created before them.
      Image_Sprite_arrow = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(canvas1Sym, arrowReplClassName, imageSpriteArrowSym, arrowReplInit), result);
      } else {
         addToComponents(canvas1Sym, arrowClassName, imageSpriteArrowSym, arrowInit);
      }
      Image_Sprite_winrose = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(canvas1Sym, winroseReplClassName, imageSpriteWinroseSym, winroseReplInit), result);
      } else {
         addToComponents(canvas1Sym, winroseClassName, imageSpriteWinroseSym, winroseInit);
      }
      Horizontal_Arrangement1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Sym, horizontalArrangementReplClassName, horizontalArrangement1Sym, horizontalArrangementReplInit), result);
      } else {
         addToComponents(screen1Sym, horizontalArrangementClassName, horizontalArrangement1Sym, horizontalArrangementInit);
      }
      // The banner lives inside Horizontal_Arrangement1, which is registered just before it.
      AdMob_Banner1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Sym, admobBannerReplClassName, admobBanner1Sym, admobBannerReplInit), result);
      } else {
         addToComponents(horizontalArrangement1Sym, admobBannerClassName, admobBanner1Sym, admobBannerInit);
      }
      // The sensors and the clock get FALSE in place of an init thunk, so $define skips them in
      // its init pass and they keep their class defaults.
      Orientation_Sensor1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Sym, orientationSensorReplClassName, orientationSensor1Sym, Boolean.FALSE), result);
      } else {
         addToComponents(screen1Sym, orientationSensorClassName, orientationSensor1Sym, Boolean.FALSE);
      }
      // The orientation handler is bound under Orientation_Sensor1$OrientationChanged, the name
      // lookupHandler builds when that event arrives.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(orientationSensor1OrientationChangedSym, Orientation_Sensor1$OrientationChanged);
      } else {
         addToFormEnvironment(orientationSensor1OrientationChangedSym, Orientation_Sensor1$OrientationChanged);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Orientation_Sensor1", "OrientationChanged");
      } else {
         addToEvents(orientationSensor1Sym, orientationChangedSym);
      }
      Location_Sensor1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Sym, locationSensorReplClassName, locationSensor1Sym, Boolean.FALSE), result);
      } else {
         addToComponents(screen1Sym, locationSensorClassName, locationSensor1Sym, Boolean.FALSE);
      }
      Clock1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Sym, clockReplClassName, clock1Sym, Boolean.FALSE), result);
      } else {
         addToComponents(screen1Sym, clockClassName, clock1Sym, Boolean.FALSE);
      }
      // The timer handler is bound and registered the same way as the other two handlers.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(clock1TimerSym, Clock1$Timer);
      } else {
         addToFormEnvironment(clock1TimerSym, Clock1$Timer);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1", "Timer");
      } else {
         addToEvents(clock1Sym, timerSym);
      }
      // Runtime initialization comes last, after every definition has been applied or queued.
      runtime.initRuntime();
   }

   /**
    * Value of the global g$name: the target latitude in degrees.
    */
   static DFloNum gNameValue() {
      return Screen1.kaabaLatitude;
   }

   /**
    * Value of the global g$name2: the target longitude in degrees.
    */
   static DFloNum gName2Value() {
      return Screen1.kaabaLongitude;
   }

   /**
    * Same great-circle bearing as bearingFormula, term for term. The only difference is that it
    * passes the REPL copies of the type lists.
    */
   static Object bearingFormulaRepl() throws Throwable {
      return runtime.callYailPrimitive(runtime.atan2$Mndegrees, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(runtime.sin$Mndegrees, LList.list1(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.gName2Sym, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.getProperty$1(Screen1.locationSensor1Sym, Screen1.longitudeSym)), Screen1.yDeltaLongitudeReplTypes, "-")), Screen1.ySinDeltaLongitudeReplTypes, "sin"), runtime.callYailPrimitive(runtime.cos$Mndegrees, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.gNameSym, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.yCosKaabaLatitudeReplTypes, "cos")), Screen1.yProductReplTypes, "*"), runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(runtime.cos$Mndegrees, LList.list1(runtime.getProperty$1(Screen1.locationSensor1Sym, Screen1.latitudeSym)), Screen1.xCosLatitudeReplTypes, "cos"), runtime.callYailPrimitive(runtime.sin$Mndegrees, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.gNameSym, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.xSinKaabaLatitudeReplTypes, "sin")), Screen1.xFirstProductReplTypes, "*"), runtime.callYailPrimitive(MultiplyOp.$St, LList.list3(runtime.callYailPrimitive(runtime.sin$Mndegrees, LList.list1(runtime.getProperty$1(Screen1.locationSensor1Sym, Screen1.latitudeSym)), Screen1.xSinLatitudeReplTypes, "sin"), runtime.callYailPrimitive(runtime.cos$Mndegrees, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.gNameSym, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.xCosKaabaLatitudeReplTypes, "cos"), runtime.callYailPrimitive(runtime.cos$Mndegrees, LList.list1(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.gName2Sym, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.getProperty$1(Screen1.locationSensor1Sym, Screen1.longitudeSym)), Screen1.xDeltaLongitudeReplTypes, "-")), Screen1.xCosDeltaLongitudeReplTypes, "cos")), Screen1.xSecondProductReplTypes, "*")), Screen1.xDifferenceReplTypes, "-")), Screen1.atan2ReplTypes, "atan2");
   }

   /**
    * Returns the bearing procedure object, not a bearing value. A global filled from this result
    * therefore holds a procedure, and the orientation handler calls it on each event.
    */
   static Procedure getBearingFormulaThunk() {
      return Screen1.bearingProcedure;
   }

   /**
    * Initial great-circle bearing from the Location_Sensor1 fix to the point held in g$name
    * (latitude) and g$name2 (longitude), in degrees. It computes atan2(y, x) with y = sin Δlon · cos
    * lat2 and x = cos lat1 · sin lat2 − sin lat1 · cos lat2 · cos Δlon, where Δlon = g$name2 −
    * current longitude; each type list is named after the term its call computes.
    * Example: standing at latitude 0 on longitude 39.826181 gives Δlon 0, so the first atan2
    * argument is 0 and the second is positive, and the bearing is 0. The result can be negative;
    * the heading step in the orientation handler wraps it with modulo 360.
    */
   static Object bearingFormula() throws Throwable {
      // Both globals and both Location_Sensor1 properties are read again on every call, so the
      // result follows the latest location fix. A global that is not bound falls back to
      // the-null-value.
      return runtime.callYailPrimitive(runtime.atan2$Mndegrees, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(runtime.sin$Mndegrees, LList.list1(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.gName2Sym, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.getProperty$1(Screen1.locationSensor1Sym, Screen1.longitudeSym)), Screen1.yDeltaLongitudeTypes, "-")), Screen1.ySinDeltaLongitudeTypes, "sin"), runtime.callYailPrimitive(runtime.cos$Mndegrees, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.gNameSym, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.yCosKaabaLatitudeTypes, "cos")), Screen1.yProductTypes, "*"), runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(runtime.cos$Mndegrees, LList.list1(runtime.getProperty$1(Screen1.locationSensor1Sym, Screen1.latitudeSym)), Screen1.xCosLatitudeTypes, "cos"), runtime.callYailPrimitive(runtime.sin$Mndegrees, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.gNameSym, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.xSinKaabaLatitudeTypes, "sin")), Screen1.xFirstProductTypes, "*"), runtime.callYailPrimitive(MultiplyOp.$St, LList.list3(runtime.callYailPrimitive(runtime.sin$Mndegrees, LList.list1(runtime.getProperty$1(Screen1.locationSensor1Sym, Screen1.latitudeSym)), Screen1.xSinLatitudeTypes, "sin"), runtime.callYailPrimitive(runtime.cos$Mndegrees, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.gNameSym, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.xCosKaabaLatitudeTypes, "cos"), runtime.callYailPrimitive(runtime.cos$Mndegrees, LList.list1(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.gName2Sym, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.getProperty$1(Screen1.locationSensor1Sym, Screen1.longitudeSym)), Screen1.xDeltaLongitudeTypes, "-")), Screen1.xCosDeltaLongitudeTypes, "cos")), Screen1.xSecondProductTypes, "*")), Screen1.xDifferenceTypes, "-")), Screen1.atan2Types, "atan2");
   }

   /**
    * Sets the screen properties in the same order as the REPL branch of run and returns the result
    * of the last setter. Title starts as Screen1; the orientation handler replaces it on every
    * reading.
    */
   static Object screenPropertiesBody() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Screen1.screen1Sym, Screen1.aboutScreenSym, "تم اعداد وتصميم التطبيق بواسطة المهندس:سامر خليل", Screen1.textSym);
      runtime.setAndCoerceProperty$Ex(Screen1.screen1Sym, Screen1.alignVerticalSym, Screen1.two, Screen1.numberSym);
      runtime.setAndCoerceProperty$Ex(Screen1.screen1Sym, Screen1.appNameSym, "compass", Screen1.textSym);
      runtime.setAndCoerceProperty$Ex(Screen1.screen1Sym, Screen1.backgroundColorSym, Screen1.backgroundBlack, Screen1.numberSym);
      runtime.setAndCoerceProperty$Ex(Screen1.screen1Sym, Screen1.backgroundImageSym, "bg.jpg", Screen1.textSym);
      runtime.setAndCoerceProperty$Ex(Screen1.screen1Sym, Screen1.iconSym, "icon.png", Screen1.textSym);
      runtime.setAndCoerceProperty$Ex(Screen1.screen1Sym, Screen1.sizingSym, "Responsive", Screen1.textSym);
      return runtime.setAndCoerceProperty$Ex(Screen1.screen1Sym, Screen1.titleSym, "Screen1", Screen1.textSym);
   }

   /**
    * Centers both sprites on the canvas: each coordinate is (canvas size − sprite size) / 2 along
    * that axis. Example: a canvas 400 wide and a sprite 300 wide give X = (400 − 300) / 2 = 50. A
    * sprite larger than the canvas ends up with a negative coordinate.
    */
   public Object Screen1$Initialize() throws Throwable {
      // Makes this form the runtime's current form before any property is read or set. The other
      // two handlers start with the same call.
      runtime.setThisForm();
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteWinroseSym, Screen1.xSym, runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.getProperty$1(Screen1.canvas1Sym, Screen1.widthSym), runtime.getProperty$1(Screen1.imageSpriteWinroseSym, Screen1.widthSym)), Screen1.winroseXDifferenceTypes, "-"), Screen1.two), Screen1.winroseXDivideTypes, "yail-divide"), Screen1.numberSym);
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteWinroseSym, Screen1.ySym, runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.getProperty$1(Screen1.canvas1Sym, Screen1.heightSym), runtime.getProperty$1(Screen1.imageSpriteWinroseSym, Screen1.heightSym)), Screen1.winroseYDifferenceTypes, "-"), Screen1.two), Screen1.winroseYDivideTypes, "yail-divide"), Screen1.numberSym);
      // The arrow is centered after the wind rose, using its own width and height.
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteArrowSym, Screen1.xSym, runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.getProperty$1(Screen1.canvas1Sym, Screen1.widthSym), runtime.getProperty$1(Screen1.imageSpriteArrowSym, Screen1.widthSym)), Screen1.arrowXDifferenceTypes, "-"), Screen1.two), Screen1.arrowXDivideTypes, "yail-divide"), Screen1.numberSym);
      return runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteArrowSym, Screen1.ySym, runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.getProperty$1(Screen1.canvas1Sym, Screen1.heightSym), runtime.getProperty$1(Screen1.imageSpriteArrowSym, Screen1.heightSym)), Screen1.arrowYDifferenceTypes, "-"), Screen1.two), Screen1.arrowYDivideTypes, "yail-divide"), Screen1.numberSym);
   }

   /**
    * Init thunk body for Canvas1 on the REPL path. It sets the same background color, Height and
    * Width as canvasDefaults.
    */
   static Object canvasReplDefaults() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Screen1.canvas1Sym, Screen1.backgroundColorSym, Screen1.whiteColor, Screen1.numberSym);
      runtime.setAndCoerceProperty$Ex(Screen1.canvas1Sym, Screen1.heightSym, Screen1.negTwo, Screen1.numberSym);
      return runtime.setAndCoerceProperty$Ex(Screen1.canvas1Sym, Screen1.widthSym, Screen1.negTwo, Screen1.numberSym);
   }

   /**
    * Init thunk body for Canvas1 on the queued path. $define runs it after all components exist.
    */
   static Object canvasDefaults() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Screen1.canvas1Sym, Screen1.backgroundColorSym, Screen1.whiteColor, Screen1.numberSym);
      runtime.setAndCoerceProperty$Ex(Screen1.canvas1Sym, Screen1.heightSym, Screen1.negTwo, Screen1.numberSym);
      return runtime.setAndCoerceProperty$Ex(Screen1.canvas1Sym, Screen1.widthSym, Screen1.negTwo, Screen1.numberSym);
   }

   /**
    * Gives the arrow its picture and its design-time X of 195 and Y of 166.
    */
   static Object arrowDefaults() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteArrowSym, Screen1.pictureSym, "arrow.png", Screen1.textSym);
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteArrowSym, Screen1.xSym, Screen1.arrowX, Screen1.numberSym);
      return runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteArrowSym, Screen1.ySym, Screen1.arrowY, Screen1.numberSym);
   }

   static Object arrowReplDefaults() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteArrowSym, Screen1.pictureSym, "arrow.png", Screen1.textSym);
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteArrowSym, Screen1.xSym, Screen1.arrowX, Screen1.numberSym);
      return runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteArrowSym, Screen1.ySym, Screen1.arrowY, Screen1.numberSym);
   }

   /**
    * Gives the wind rose its picture and its design-time X of 125 and Y of 3.
    */
   static Object winroseDefaults() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteWinroseSym, Screen1.pictureSym, "Windrose.png", Screen1.textSym);
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteWinroseSym, Screen1.xSym, Screen1.winroseX, Screen1.numberSym);
      return runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteWinroseSym, Screen1.ySym, Screen1.winroseY, Screen1.numberSym);
   }

   static Object winroseReplDefaults() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteWinroseSym, Screen1.pictureSym, "Windrose.png", Screen1.textSym);
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteWinroseSym, Screen1.xSym, Screen1.winroseX, Screen1.numberSym);
      return runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteWinroseSym, Screen1.ySym, Screen1.winroseY, Screen1.numberSym);
   }

   /**
    * Gives Horizontal_Arrangement1 the banner background color built in the static block.
    */
   static Object horizontalArrangementDefaults() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(Screen1.horizontalArrangement1Sym, Screen1.backgroundColorSym, Screen1.bannerBlack, Screen1.numberSym);
   }

   static Object horizontalArrangementReplDefaults() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(Screen1.horizontalArrangement1Sym, Screen1.backgroundColorSym, Screen1.bannerBlack, Screen1.numberSym);
   }

   /**
    * Sets the banner's ad unit ID and turns TestMode off. No ad is requested here; Clock1$Timer
    * does that.
    */
   static Object admobBannerDefaults() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Screen1.admobBanner1Sym, Screen1.adUnitIdSym, "YOUR_ADMOB_AD_UNIT_ID", Screen1.textSym);
      return runtime.setAndCoerceProperty$Ex(Screen1.admobBanner1Sym, Screen1.testModeSym, Boolean.FALSE, Screen1.booleanSym);
   }

   static Object admobBannerReplDefaults() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Screen1.admobBanner1Sym, Screen1.adUnitIdSym, "YOUR_ADMOB_AD_UNIT_ID", Screen1.textSym);
      return runtime.setAndCoerceProperty$Ex(Screen1.admobBanner1Sym, Screen1.testModeSym, Boolean.FALSE, Screen1.booleanSym);
   }

   /**
    * Runs on each orientation reading. It turns the wind rose to the azimuth, calls the bearing
    * procedure, and turns the arrow to (azimuth − bearing) modulo 360. It then writes both rounded
    * values into the title. Example: azimuth 10 and bearing 40 give 10 − 40 = −30, and modulo with
    * divisor 360 gives 330. The title becomes azimuth=10bearing=40, with no separator between the
    * parts.
    */
   public Object Orientation_Sensor1$OrientationChanged(Object $azimuth, Object $pitch, Object $roll) throws Throwable {
      $azimuth = runtime.sanitizeComponentData($azimuth);
      $pitch = runtime.sanitizeComponentData($pitch);
      $roll = runtime.sanitizeComponentData($roll);
      runtime.setThisForm();
      // a java.lang.Package value stands for a variable that is not bound
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteWinroseSym, Screen1.headingSym, $azimuth instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.azimuthSym), " is not bound in the current context"), "Unbound Variable") : $azimuth, Screen1.numberSym);
      // The bearing is computed anew for each event by applying the procedure held in p$procedure.
      // If that global is missing, the lookup returns the-null-value, and that value is what gets
      // applied.
      Object $bearing = Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.pProcedureSym, runtime.$Stthe$Mnnull$Mnvalue$St));
      // Modulo keeps the arrow heading in the range 0 to just under 360, even when the bearing is
      // larger than the azimuth or negative.
      runtime.setAndCoerceProperty$Ex(Screen1.imageSpriteArrowSym, Screen1.headingSym, runtime.callYailPrimitive(DivideOp.modulo, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2($azimuth instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.azimuthSym), " is not bound in the current context"), "Unbound Variable") : $azimuth, $bearing instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.bearingSym), " is not bound in the current context"), "Unbound Variable") : $bearing), Screen1.headingDifferenceTypes, "-"), Screen1.degrees360), Screen1.headingModuloTypes, "modulo"), Screen1.numberSym);
      // Each value is rounded on its own before the four parts are joined into one string.
      return runtime.setAndCoerceProperty$Ex(Screen1.screen1Sym, Screen1.titleSym, runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("azimuth=", runtime.callYailPrimitive(runtime.yail$Mnround, LList.list1($azimuth instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.azimuthSym), " is not bound in the current context"), "Unbound Variable") : $azimuth), Screen1.roundAzimuthTypes, "round"), "bearing=", runtime.callYailPrimitive(runtime.yail$Mnround, LList.list1($bearing instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.bearingSym), " is not bound in the current context"), "Unbound Variable") : $bearing), Screen1.roundBearingTypes, "round")), Screen1.titleJoinTypes, "join"), Screen1.textSym);
   }

   /**
    * Acts as a one-shot delay: it turns TimerEnabled off before asking the banner to LoadAd. Later
    * ticks do not request another ad unless something turns the timer back on.
    */
   public Object Clock1$Timer() throws Throwable {
      runtime.setThisForm();
      runtime.setAndCoerceProperty$Ex(Screen1.clock1Sym, Screen1.timerEnabledSym, Boolean.FALSE, Screen1.booleanSym);
      return runtime.callComponentMethod(Screen1.admobBanner1Sym, Screen1.loadAdSym, LList.Empty, LList.Empty);
   }

   /**
    * The body is empty, so any message text callers build for it is dropped.
    */
   public void androidLogForm(Object message) {
   }

   /**
    * Replaces any earlier binding for the same symbol. Components, handler procedures and this
    * form itself all go through here.
    */
   public void addToFormEnvironment(Symbol name, Object object) {
      androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
      form$Mnenvironment.put(name, object);
   }

   /**
    * Returns the default when the environment has not been created yet or the symbol is not bound.
    * A lookup made before run gets the default instead of failing.
    */
   public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
      return form$Mnenvironment != null && form$Mnenvironment.isBound(name) ? form$Mnenvironment.get(name) : default$Mnvalue;
   }

   /**
    * Tests whether a binding exists without reading it. dispatchEvent uses it to spot component
    * names this form does not know.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return form$Mnenvironment.isBound(name);
   }

   /**
    * Replaces any earlier value for the same global.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, object));
      global$Mnvar$Mnenvironment.put(name, object);
   }

   /**
    * Prepends a (component . event) pair. $define walks the list without reversing it, so events
    * are registered in the reverse of the order run added them.
    */
   public void addToEvents(Object component$Mnname, Object event$Mnname) {
      events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), events$Mnto$Mnregister);
   }

   /**
    * Prepends a four-element descriptor: container name, class name, component name, and init
    * thunk or FALSE.
    */
   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), components$Mnto$Mncreate);
   }

   /**
    * Prepends a (name thunk) pair. $define reverses the list and applies each thunk with no
    * arguments to get the global's initial value.
    */
   public void addToGlobalVars(Object var, Object val$Mnthunk) {
      global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
   }

   /**
    * Prepends a deferred action. $define reverses the list and forces the actions in the order
    * they were added.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
   }

   /**
    * Passes the error's string form to RetValManager; a null error is passed on as null.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Reads the exception's getMessage through Kawa's named-part lookup and calls it. It then shows
    * a runtime error alert whose title is the YailRuntimeError error type, or Runtime Error for
    * any other exception, with a button labeled End Application. Anything thrown on the way
    * propagates unchecked.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Routes one event to its handler, with three outcomes. If the component name is not bound in
    * the form environment, the event is removed from delegation and the method returns false. If
    * the name is bound to a different component object, it returns false without calling anything.
    * If both match, the handler runs with args as a list and the method returns true, unless the
    * handler throws.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String handlerName, Object[] args) {
      SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
      if (!this.isBoundInFormEnvironment(componentSymbol)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, handlerName);
         return false;
      } else {
         Object registeredComponent = this.lookupInFormEnvironment(componentSymbol);
         // Identity comparison: the event must come from the very object bound under that name,
         // not merely one with the same name.
         if (registeredComponent == component) {
            Object handler = this.lookupHandler(componentName, handlerName);

            // A failing handler is logged, its stack trace is printed and it is reported through
            // processException. The exception never reaches the event source, which gets false
            // instead.
            try {
               Scheme.apply.apply2(handler, LList.makeList(args, 0));
               return true;
            } catch (Throwable exception) {
               this.androidLogForm(exception.getMessage());
               exception.printStackTrace();
               this.processException(exception);
            }

            return false;
         } else {
            return false;
         }
      }
   }

   /**
    * Builds the combined event name from the component and event names and looks it up with the
    * one-argument lookup, so an unknown handler comes back as FALSE. A null name is passed on as
    * null.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

   /**
    * Brings the screen to life, and the order matters. run fills the queues. The form then binds
    * itself as Screen1, so components that name Screen1 as their container can find it. Next the
    * events are registered, the globals bound and the deferred setters forced. Last, components
    * are created, given their init thunks and initialized, each in a separate pass.
    */
   @Override
   public void $define() {
      try {
         Language.setDefaults(Scheme.getInstance());
         // An Exception from run is reported, but setup continues with whatever the queues held
         // when it failed.
         try {
            run();
         } catch (Exception exception) {
            androidLogForm(exception.getMessage());
            processException(exception);
         }
         Screen1 = this;
         // This binding must come before component creation, because the top-level components look
         // up Screen1 as their container.
         addToFormEnvironment(screen1Sym, this);
         LList events = events$Mnto$Mnregister;
         Pair eventPair;
         // Each (component . event) pair is registered with EventDispatcher. A list cell that is
         // not a Pair raises WrongType.
         for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
            try {
               eventPair = (Pair) rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }
            Object event$Mninfo = eventPair.getCar();
            Object componentName = lists.car.apply1(event$Mninfo);
            String componentNameText = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(event$Mninfo);
            EventDispatcher.registerEventForDelegation(this, componentNameText, eventName == null ? null : eventName.toString());
         }
         try {
            // Prepended last, so after the reverse below *the-null-value* is bound after g$name,
            // g$name2 and p$procedure.
            addToGlobalVars(nullValueSym, nullValueThunk);
            LList var$Mnval$Mnpairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
            Pair varPair;
            for (Object rest = var$Mnval$Mnpairs; rest != LList.Empty; rest = varPair.getCdr()) {
               try {
                  varPair = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object var$Mnval = varPair.getCar();
               Object var = lists.car.apply1(var$Mnval);
               Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
               Symbol varSymbol;
               try {
                  varSymbol = (Symbol) var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }
               // The thunk is applied with no arguments and its result becomes the global's value.
               // A name that is not a Symbol raises WrongType just above.
               addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
            }
            Pair thunkPair;
            // Forced in queue order once the globals exist but before any component exists, so
            // these deferred setters can only touch the form itself.
            for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
               try {
                  thunkPair = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               misc.force(thunkPair.getCar());
            }
            // Reversed to declaration order so each container is created before the components
            // inside it: Canvas1 before both sprites, Horizontal_Arrangement1 before the banner.
            LList component$Mndescriptors = lists.reverse(components$Mnto$Mncreate);
            Pair createPair;
            for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
               try {
                  createPair = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object component$Mninfo = createPair.getCar();
               Object component$Mnname = lists.caddr.apply1(component$Mninfo);
               Object component$Mntype = lists.cadr.apply1(component$Mninfo);
               Object containerName = lists.car.apply1(component$Mninfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol) containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }
               // The container must already be in the form environment, put there either by an
               // earlier pass of this loop or by the Screen1 binding above.
               Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
               // Invoke.make builds an instance of the named class with the container as its
               // constructor argument. SlotSet then stores it in the public field of the same
               // name, such as Canvas1, and the form environment gets the same object.
               Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
               SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol) component$Mnname;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
               }
               addToFormEnvironment(componentSymbol, component$Mnobject);
            }
            Pair initPair;
            // Second pass over the same list, so every component exists before any init thunk sets
            // properties. Entries with FALSE in the thunk slot are skipped.
            for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
               try {
                  initPair = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object component$Mninfo = initPair.getCar();
               Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
               if (init$Mnthunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(init$Mnthunk);
               }
            }
            Pair initializePair;
            // Third pass: callInitialize on each component, read back from its field, once all
            // init thunks have run.
            for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
               try {
                  initializePair = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object component$Mninfo = initializePair.getCar();
               Object component$Mnname = lists.caddr.apply1(component$Mninfo);
               callInitialize(SlotGet.field.apply2(this, component$Mnname));
            }
            return;
         } catch (YailRuntimeError exception) {
            processException(exception);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Joins the names of the given symbols, in argument order, into one symbol. Example: the
    * symbols Clock1 and $Timer give the symbol Clock1$Timer. Any argument that is not a Symbol
    * raises WrongType.
    */
   public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
      LList names = LList.Empty;
      Object remaining = LList.makeList(argsArray, 0);
      while (remaining != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair) remaining;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, remaining);
         }
         remaining = pair.getCdr();
         Object car = pair.getCar();
         Symbol symbol;
         try {
            symbol = (Symbol) car;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, car);
         }
         // Names are gathered by prepending and then reversed in place before the join, which
         // restores argument order.
         names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      // The joined result must be a CharSequence before it becomes a symbol; any other result
      // raises WrongType.
      Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
         sequence = (CharSequence) appended;
      } catch (ClassCastException e) {
         throw new WrongType(e, "string->symbol", 1, appended);
      }
      return misc.string$To$Symbol(sequence);
   }

   /**
    * Value body for *the-null-value*: it yields Java null.
    */
   static Object nullValue() {
      return null;
   }

   /**
    * Registers the module, creates the frame that carries the procedure bodies with $main pointing
    * back at this form, and builds one ModuleMethod per callable. Each ModuleMethod is tagged with
    * the frame and a selector number. The static ModuleMethod fields are shared, so each new
    * instance replaces the ones set by the last.
    */
   public Screen1() {
      ModuleInfo.register(this);
      Screen1$frame frame = new Screen1$frame();
      frame.$main = this;
      android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSym, 4097);
      add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSym, 8194);
      lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSym, 8193);
      is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSym, 4097);
      add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSym, 8194);
      add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSym, 8194);
      add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSym, 16388);
      add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSym, 8194);
      add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSym, 4097);
      send$Mnerror = new ModuleMethod(frame, 11, sendErrorSym, 4097);
      process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
      dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSym, 16388);
      lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSym, 8194);
      ModuleMethod nullValueMethod = new ModuleMethod(frame, 15, (Object)null, 0);
      nullValueMethod.setProperty("source-location", "/tmp/runtime6898612378317843010.scm:552");
      Screen1.nullValueThunk = nullValueMethod;
      $define = new ModuleMethod(frame, 16, "$define", 0);
      Screen1.gNameThunk = new ModuleMethod(frame, 17, (Object)null, 0);
      Screen1.gName2Thunk = new ModuleMethod(frame, 18, (Object)null, 0);
      Screen1.bearingProcedureRepl = new ModuleMethod(frame, 19, (Object)null, 0);
      Screen1.bearingProcedure = new ModuleMethod(frame, 20, (Object)null, 0);
      Screen1.bearingProcedureThunk = new ModuleMethod(frame, 21, (Object)null, 0);
      Screen1.screenPropertiesThunk = new ModuleMethod(frame, 22, (Object)null, 0);
      Screen1$Initialize = new ModuleMethod(frame, 23, Screen1.screen1InitializeSym, 0);
      Screen1.canvasReplInit = new ModuleMethod(frame, 24, (Object)null, 0);
      Screen1.canvasInit = new ModuleMethod(frame, 25, (Object)null, 0);
      Screen1.arrowReplInit = new ModuleMethod(frame, 26, (Object)null, 0);
      Screen1.arrowInit = new ModuleMethod(frame, 27, (Object)null, 0);
      Screen1.winroseReplInit = new ModuleMethod(frame, 28, (Object)null, 0);
      Screen1.winroseInit = new ModuleMethod(frame, 29, (Object)null, 0);
      Screen1.horizontalArrangementReplInit = new ModuleMethod(frame, 30, (Object)null, 0);
      Screen1.horizontalArrangementInit = new ModuleMethod(frame, 31, (Object)null, 0);
      Screen1.admobBannerReplInit = new ModuleMethod(frame, 32, (Object)null, 0);
      Screen1.admobBannerInit = new ModuleMethod(frame, 33, (Object)null, 0);
      // The orientation handler is the only ModuleMethod here built for three arguments: azimuth,
      // pitch and roll.
      Orientation_Sensor1$OrientationChanged = new ModuleMethod(frame, 34, Screen1.orientationSensor1OrientationChangedSym, 12291);
      Clock1$Timer = new ModuleMethod(frame, 35, Screen1.clock1TimerSym, 0);
   }

   /**
    * Uses FALSE as the default, so callers test the result against FALSE rather than null.
    */
   public Object lookupInFormEnvironment(Symbol symbol) {
      return lookupInFormEnvironment(symbol, Boolean.FALSE);
   }

   /**
    * Entry point for Runnable. It runs run(CallContext) with output sent to VoidConsumer, which
    * discards the values written by the REPL branches. Any Throwable is handed to
    * ModuleBody.runCleanup along with the saved consumer.
    */
   @Override
   public void run() {
      CallContext context = CallContext.getInstance();
      Consumer consumer = context.consumer;
      context.consumer = VoidConsumer.instance;
      Throwable error;
      try {
         run(context);
         error = null;
      } catch (Throwable thrown) {
         error = thrown;
      }
      ModuleBody.runCleanup(context, error, consumer);
   }

   // throws any Throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
