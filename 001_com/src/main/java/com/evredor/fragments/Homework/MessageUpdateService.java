/*
 * Bound service that asks the server every 5 seconds whether a new message has arrived and reports
 * the answer as a BusEvent. Clients bind, take the service from MessageUpdateBinder, and call
 * start with the user whose credentials the requests use. Calling start again replaces the
 * previous schedule, for example to switch user. Each run posts "on_new_message_event_enable" when
 * show_red_pot is 1 and "on_new_message_event_unable" otherwise, and polling stops when the
 * service is destroyed.
 */
package com.evredor.fragments.Homework;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.evredor.DB.Mapping.User;
import com.evredor.Rest.RestClient;
import com.evredor.utils.BusEvent;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MessageUpdateService extends Service {

    private MessageUpdateService service;
    private MessageUpdateBinder binder;
    public ScheduledExecutorService executor;
    private MessageUpdateRunner runner;

    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
        binder = new MessageUpdateBinder(service);
        // Created here so that cancle and start work even before the first start call.
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public void start(User user, EventBus bus){
        executor.shutdownNow();
        // a shut down executor rejects new tasks, so polling restarts on a fresh one
        executor = Executors.newSingleThreadScheduledExecutor();
        runner = new MessageUpdateRunner(user,bus);
        // The first check runs immediately, then every 5000 ms on the single worker thread. run
        // only queues an asynchronous request, so each tick sends a new one even if the previous
        // reply has not arrived.
        executor.scheduleAtFixedRate(runner, 0, 5000, TimeUnit.MILLISECONDS);
    }

    private void cancle(){
        // shutdownNow also interrupts a run in progress; this executor cannot be reused
        // afterwards, which is why start builds a new one.
        executor.shutdownNow();
    }

    @Override
    public void onDestroy() {
        cancle();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    class MessageUpdateBinder extends Binder {

        private MessageUpdateService service;

        public MessageUpdateBinder(MessageUpdateService service){
            this.service = service;
        }

        public MessageUpdateService getService(){
            return service;
        }
    }

    class MessageUpdateRunner implements Runnable{

        private User user;
        private EventBus bus;
        public MessageUpdateRunner(User user, EventBus bus){
            this.user = user;
            this.bus = bus;
        }
        @Override
        public void run() {
            RestClient.getApiService().is_new_message_arrived(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<Map<String, Object>>() {
                @Override
                public void success(Map<String, Object> stringObjectMap, Response response) {
                    if(stringObjectMap!=null){
                        // The number is read as a Double; exactly 1.0 enables the red dot, and any
                        // other value, such as 0.0, disables it.
                        double result = (Double)stringObjectMap.get("show_red_pot");
                        System.out.println("service  result=="+result);
                        if(result==1.0){
                            bus.post(new BusEvent("on_new_message_event_enable"));
                        }else {
                            bus.post(new BusEvent("on_new_message_event_unable"));
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // A failed poll is only logged; the next tick tries again.
                    System.out.println("service error==="+error.getLocalizedMessage());
                }
            });
        }
    }
}
