/*
 * Coordinates live video, playback and voice for a vehicle by binding three local services and
 * turning their text replies into client callbacks. connect must run first: it stores the
 * StreamCallback and addresses and binds the data, video and voice services, and each service
 * starts its own side once onServiceConnected fires. Requests go out through DataService; replies
 * arrive in onMessage, which parses each one, looks up its session type and, for video opens, maps
 * the reported channel number to a slot in videoSessions and channelSessions. A Handler drives a
 * 60-second heartbeat, a registration check and a timed restart of live video.
 */
package app.playback;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.galravio.bysk.entity.BackFile;
import com.galravio.bysk.entity.Search;
import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;
import com.galravio.bysk.service.DataService;
import com.galravio.bysk.service.VideoService;
import com.galravio.bysk.service.VoiceService;

import app.video.listener.ByteSink;
import app.video.listener.ConnectionListener;
import app.video.listener.StreamCallback;
import app.video.util.VideoLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Map;

public class PlaybackController implements ConnectionListener,ByteSink
{
  private Context context;

  private DataService dataService;
  private VideoService videoService;
  private VoiceService voiceService;

  private SocketAddress localAddress;
  private SocketAddress remoteAddress;
  /**
   * Receives every callback produced here, including onError for each parsed reply and onStatus
   * for the voice session.
   */
  private StreamCallback socketClient;
  private User user;
  private Vehicle vehicle;
  /**
   * Set from a type-8 reply; a later reply with this session and status 1 opens the voice stream.
   */
  private String sessionId;
  private String audioAddress;
  // 各通道的会话标识，心跳时上报前4个
  private String[] channelSessions=new String[]{"","","","","","","",""};
  /**
   * Holds text that failed to parse, so the next message is appended to it and parsed again;
   * cleared after a successful parse.
   */
  private String pendingInfo=null;
  public String[] videoSessions=new String[8];
  private Map<Integer,SurfaceView> surfaces=new HashMap<Integer,SurfaceView>();
  /**
   * Delay before message 1777 restarts live video: 120 gives 120*1000*60 = 7,200,000 ms.
   */
  private int timeoutMinutes=120;
  /**
   * Channel last chosen in switchVehicle, reused by the 1777 restart.
   */
  private int channel=1;

  private int streamType=0;

  /**
   * Each flag is set when its service connects and is read by disconnect to decide which bindings
   * to release.
   */
  private boolean dataBound;
  private boolean videoBound;
  private boolean voiceBound;

  /**
   * The no-argument Handler constructor uses the constructing thread's Looper, so that thread must
   * have one.
   */
  @SuppressLint("HandlerLeak")
  private Handler handler;
  /**
  * 绑定服务参数
  * */
  private ServiceConnection dataConnection=new ServiceConnection()
                                          {
                                            @Override public void onServiceConnected(ComponentName componentName,IBinder iBinder)
                                            {
                                              PlaybackController.this.dataService=((DataService.DataBinder)iBinder).getService();
                                              PlaybackController.this.dataService.connect(PlaybackController.this.localAddress,PlaybackController.this,callback);
                                              // Starts the heartbeat loop; message 1888
                                              // reschedules itself after each send.
                                              PlaybackController.this.handler.sendEmptyMessageDelayed(1888,60000L);
                                              PlaybackController.this.dataBound=true;
                                            }
                                            @Override public void onServiceDisconnected(ComponentName componentName)
                                            {
                                              PlaybackController.this.dataService=null;
                                            }
                                          };

  private ConnectionListener callback=new ConnectionListener()
                                      {
                                        public void onMessage(String message)
                                        {

                                        }
                                        public void onConnected()
                                        {

                                        }
                                      };

  private ServiceConnection videoConnection=new ServiceConnection()
                                          {
                                            public void onServiceConnected(ComponentName componentName,IBinder iBinder)
                                            {
                                              PlaybackController.this.videoService=((VideoService.VideoBinder)iBinder).getService();
                                              // Starts the video handler threads for the remote
                                              // address before onOpen is signalled to the client.
                                              PlaybackController.this.videoService.startHandlerThreads(PlaybackController.this.socketClient,PlaybackController.this.remoteAddress);
                                              PlaybackController.this.socketClient.onOpen();
                                              PlaybackController.this.videoBound=true;
                                            }
                                            public void onServiceDisconnected(ComponentName componentName)
                                            {
                                              PlaybackController.this.videoService=null;
                                            }
                                          };

  private ServiceConnection voiceConnection=new ServiceConnection()
                                            {
                                              public void onServiceConnected(ComponentName componentName,IBinder iBinder)
                                              {
                                                PlaybackController.this.voiceService=((VoiceService.LocalBinder)iBinder).getService();
                                                PlaybackController.this.voiceService.init(socketClient,remoteAddress);
                                                PlaybackController.this.socketClient.onClose();
                                                PlaybackController.this.voiceBound=true;
                                              }
                                              public void onServiceDisconnected(ComponentName componentName)
                                              {
                                                PlaybackController.this.voiceService=null;
                                              }
                                            };

  public PlaybackController(Context context)
  {
    new HashMap<>();
    this.context=context;
    this.handler=new Handler()
    {
      public void handleMessage(Message msg)
      {
        super.handleMessage(msg);
        // Message codes: 1999 checks registration, 1888 sends the heartbeat, 1777 restarts live
        // video.
        switch(msg.what)
        {
          case 1999:
            // Three seconds after setUser, if no type-3 reply has marked registration done, the
            // client is told to stop.
            if (!PlaybackController.this.dataService.registered)
            {
              PlaybackController.this.socketClient.onStop();
            }
            return;
          case 1888:
            // Joins the non-empty sessions of the first four slots with a bar; slots a_1_0, empty,
            // b_3_2, empty give a_1_0|b_3_2.
            String sessions="";
            for(int t=0;t<4;t++)
            {
                if (!TextUtils.isEmpty(channelSessions[t]))
                {
                    sessions=sessions+channelSessions[t]+"|";
                }
            }
            if (sessions.length()>0)
            {
              // Drops the trailing separator; with no sessions an empty string is sent.
              sessions=sessions.substring(0,sessions.length()-1);
            }
            PlaybackController.this.dataService.sendHeartbeat(PlaybackController.this.user, sessions);

            PlaybackController.this.handler.sendEmptyMessageDelayed(1888, 60000L);
            return;
          case 1777:
            if ((PlaybackController.this.vehicle != null) && (PlaybackController.this.user != null))
            {
                // Reopens live video on the saved channel with status 1 and reports code 9; this
                // runs only if the delay passes with no newer type-1 open.
                PlaybackController.this.startLive(PlaybackController.this.vehicle, "", PlaybackController.this.user, PlaybackController.this.channel, 1);
                PlaybackController.this.socketClient.onError(9, 1, "");
            }
            break;
        }
      }
    };
  }
  public void switchVehicle(Vehicle vehicle,int channel)
  {
    if ((this.vehicle != null) && (this.vehicle.vid != vehicle.vid)) {
      int previousVid = this.vehicle.vid;
      int nowVid = vehicle.vid;
    }
    if ((this.vehicle != null) && (this.vehicle.vid != vehicle.vid)) {
      // A different vid discards the surface map before the new vehicle's media request.
      this.surfaces.clear();
    }
    this.vehicle = vehicle;
    // dataService must already be bound; it stays null until onServiceConnected.
    this.dataService.sendRealMediaRequest(this.user, this.vehicle, channel, 1);
    this.channel = channel;
  }
  public void querySearch(Search.Data mSearch,Vehicle vehicle,User user)
  {
    this.dataService.sendRecordQuery(mSearch, vehicle, user);
  }
  public void connect(StreamCallback client,SocketAddress host,SocketAddress remoteAddress)
  {
    this.socketClient=client;
    this.localAddress=host;
    this.remoteAddress=remoteAddress;
    Intent intent=new Intent(this.context,DataService.class);
    // Binding with flag 1 (BIND_AUTO_CREATE) is asynchronous; the service fields stay null and the
    // bound flags false until each onServiceConnected runs.
    this.context.bindService(intent,this.dataConnection,1);
    intent=new Intent(this.context,VideoService.class);
    this.context.bindService(intent,videoConnection,1);
    intent=new Intent(this.context,VoiceService.class);
    this.context.bindService(intent,voiceConnection,1);
  }
  public void disconnect()
  {
    // Data and video bindings are released together only when both are bound; the voice binding is
    // released on its own.
    if ((this.dataBound) && (this.videoBound))
    {
      this.handler.removeMessages(1888);
      this.dataService.disconnect();
      this.context.unbindService(this.dataConnection);
      this.context.unbindService(this.videoConnection);
      this.videoBound=false;
      this.dataBound=false;
    }
    if (this.voiceBound)
    {
      this.context.unbindService(this.voiceConnection);
      this.voiceBound=false;
    }
  }
  public void onMessage(String message)
  {
    VideoLog.d("接收到数据",message);
    Map<String,Object> map;
    if (this.pendingInfo != null) {
      message = this.pendingInfo + message;
    }
    try
    {
      map=(Map<String,Object>)new Gson().fromJson(message,new TypeToken<HashMap<String,Object>>()
      {
      }.getType());
      this.pendingInfo=null;
    }
    catch(JsonSyntaxException e)
    {
      e.printStackTrace();
      this.pendingInfo=message;
      return;
    }
    if (map == null) {
      return;
    }
    // An unknown session gives a null type, which becomes 0 and is then reported as 7 by the
    // default branch.
    Integer errorType=(Integer)this.dataService.sessionTypes.get(map.get("session"));
    Object obj=map.get("status");
    // status may arrive as Double or Integer; any other form counts as 0.
    int status=0;
    if ((obj instanceof Double)) {
      status=(int)((Double)obj).doubleValue();
    } else if ((obj instanceof Integer)) {
      status=((Integer)obj).intValue();
    }
    if (errorType == null) {
      errorType=Integer.valueOf(0);
    }
    // For the saved voice session, status 1 opens the voice stream with the type and address from
    // the type-8 reply, and every status is forwarded through onStatus.
    if (this.sessionId != null && this.sessionId.equals(map.get("session"))) {
      if(((Double)map.get("status")).doubleValue()==1.0D) {
        this.voiceService.connect(this.streamType, this.audioAddress);
      }
      this.socketClient.onStatus((Double)map.get("status"), (String)map.get("info"));
    }
    String info;
    String[] irs;
    String[] channels;
    int v;
    switch(errorType.intValue())
    {
      case 1:
        "打开成功".equals(map.get("info"));
        if(((Double)map.get("status")).doubleValue()==2.0D)
        {
          String ir=(String)((LinkedTreeMap)map.get("media_address")).get("video_address");
          irs=ir.split("_");
          channels=ir.split("_");
          if (channels.length < 2) {
            break;
          }
          // Folds the second underscore part of the video address into a 0-based slot: 10 becomes
          // 2, then 1; 13 becomes 5, then 1, then 0; 3 becomes 2.
          v=Integer.parseInt(channels[1]);
          if (v > 7) {
            v-=8;
          }
          if (v>4) v-=4;
          v-=1;
          // Numbers still outside the eight slots are dropped and no channel is opened.
          if (v < 0 || v >= videoSessions.length || v >= channelSessions.length) {
            break;
          }
          videoSessions[v]=((String)map.get("session"));
          this.videoService.openChannel(v,ir);
          // Stores the first two address parts with suffix 0, the form the heartbeat reports.
          channelSessions[v]=irs[0]+"_"+ irs[1] +"_"+(errorType.intValue()==1?0:2);
          this.handler.removeMessages(1777);
          // Each successful open restarts the 7,200,000 ms countdown, so only the latest one stays
          // scheduled.
          this.handler.sendEmptyMessageDelayed(1777, timeoutMinutes * 1000 * 60);

        }
        else if (((Double)map.get("status")).doubleValue()!=1.0D) {
          info=(String)map.get("info");
        }
        break;
      case 2:
        break;
      case 3:
        this.dataService.registered=true;
        info=(String)map.get("info");
        break;
      case 4:
        break;
      case 5:
        "打开成功".equals(map.get("info"));
        if(((Double)map.get("status")).doubleValue()==2.0D)
        {
          String ir=(String)((LinkedTreeMap)map.get("media_address")).get("video_address");
          String[] video=ir.split("_");
          video=ir.split("_");
          if (video.length < 2) {
            break;
          }
          // Playback channel numbers fold differently: 130 becomes 3, slot 2; 12 becomes 4, slot
          // 3; 128 becomes 1, slot 0.
          v=Integer.parseInt(video[1]);
          if (v >= 128) {

            v=  v-127;
          }

          if (v>8){
            v=v-8;
          }

          v=v-1;
          if (v < 0 || v >= videoSessions.length || v >= channelSessions.length) {
            break;
          }
          videoSessions[v]=((String)map.get("session"));
          this.videoService.openChannel(v,ir);
          channelSessions[v]=video[0]+"_"+video[1]+"_"+(errorType.intValue()==1?0:2);

        }
        else if (((Double)map.get("status")).doubleValue()!=1.0D) {
          info=(String)map.get("info");
        }
        break;
      case 8:
        // Saves the voice session and audio address; streamType follows the vehicle's type string
        // and otherwise keeps its previous value.
        this.sessionId=((String)map.get("session"));
        LinkedTreeMap mediaAddress=(LinkedTreeMap)map.get("media_address");
        this.audioAddress=((String)mediaAddress.get("audio_address"));
        if (vehicle != null && "GF-1078".equals(vehicle.type))
        {
          this.streamType=36;
        }
        else if(vehicle != null && "GA系列".equals(vehicle.type))
        {
          this.streamType=1;
        }
        break;
      case 7:
      default:
        // 其他类型统一按 7 上报
        errorType=Integer.valueOf(7);
        info=(String)map.get("info");
        break;
    }
    // Every parsed reply ends in onError with its type, the parsed status and the full raw text.
    this.socketClient.onError(errorType.intValue(),status,message);
  }

  public void onBytes(byte[] bytes,int offset,int length) {}

  public void startTalk(Vehicle vehicle,User user,int channel,int status)
  {
    this.dataService.sendRealMediaControl(vehicle,1,channel,user,status);
  }
  public void playFile(BackFile.ListFile file,Vehicle vehicle,User user)
  {
    this.dataService.sendPlaybackRequest(file,vehicle,user);
  }

  public void startPlayback(BackFile.ListFile file,Vehicle vehicle,User user)
  {
    // Sends the seek with argument 2, then stops the channel, converting the 1-based file.channel
    // to a 0-based index; a channel of 0 or less stops nothing.
    this.dataService.sendPlaybackSeek(file,vehicle,user,2);
    if (file.channel > 0) {
      this.videoService.stopChannel(file.channel - 1);
    }
  }
  public void startLive(Vehicle vehicle,String session,User user,int channel,int status)
  {
    this.dataService.sendRealMediaControl(vehicle,0,channel,user,status);
    if (channel > 0) {
      this.videoService.stopChannel(channel - 1);
    }
  }
  public void seekPlayback(int front,Vehicle vehicle,BackFile.ListFile file)
  {
    // Changes the caller's file: front=5 moves begintime by 5000, and the request is then resent
    // with the stored user.
    file.begintime+=front*1000;
    this.dataService.sendPlaybackRequest(file,vehicle,this.user);
  }

  public void onConnected()
  {
    this.socketClient.onEnd();
  }
  public void setUser(User user)
  {
    this.user=user;
    // Before the data service binds, the user is only stored; after that, registration restarts
    // with registered reset and a check queued 3 seconds later.
    if (this.dataService != null)
    {
      this.dataService.registered=false;
      this.dataService.register(this.user);
      this.handler.sendEmptyMessageDelayed(1999,3000L);
    }
  }
}
