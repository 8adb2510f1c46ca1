/*
 * Base presenter binding a view V to a Retrofit service S built from its second type argument.
 * attachView must run first: it stores the view, creates the service and a new callback list.
 * addSubscription tracks each callback and subscribes on an IO thread with delivery on the main
 * thread; cleanAllRequest, removeCallBack and onUnSubscription cancel or drop tracked callbacks.
 * checkResponse maps an HTTP response to null or an exception, and detachView cancels everything
 * and nulls the shared state.
 */
package com.belratro.common.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.belratro.common.exception.AuthException;
import com.belratro.common.exception.WSTException;
import com.belratro.common.utils.SerializableSpTools;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class BasePresenter<V extends BaseView, S> {

  protected V mvpView;
  protected S appStores;
  private List<ApiCallback> calls;

  /**
   * 绑定 view 并创建接口实例
   *
   * @param mvpView mvpView
   */
  public void attachView(V mvpView) {
    this.mvpView = mvpView;
    appStores = AppClient.getAppRetrofit().create(getClz());

    calls = new ArrayList<>();
  }

  /**
   * 获取 S 泛型 的class
   */
  public Class<S> getClz() {
    // Index 1 is S; this works only when the concrete presenter directly extends BasePresenter
    // with concrete view and service classes.
    return (Class<S>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
  }


  /**
   * 获取 mvpView
   */
  public V getMvpView() {
    return mvpView;
  }

  public S getAppStores() {
    return appStores;
  }


  /**
   * 往map传入默认的公共参数post_type 和 token
   *
   * @param params 不为空就将 公共参数和params合并,为空就只含有公共参数
   */
  public Map<String, Object> generateDefaultParams(Map<String, Object> params) {

    // The given map is changed and returned, and any post_type or token already in it is
    // overwritten.
    if (params == null) {
      params = new LinkedHashMap<>();
    }
    params.put("post_type", "app");
    params.put("token", SerializableSpTools.getToken());

    return params;
  }


  public Exception checkResponse(Response response) {

    // Checks run in order: HTTP status, then body, then business code; for example HTTP 200 with
    // code 2003 gives AuthException, code 1500 gives WSTException with the body's msg, and code
    // 1000 gives null.
    if (response.code() != 200) {
      return new Exception(response.message());
    }
    if (response.body() == null) {
      return new WSTException("数据加载失败");
    }
    // The body must be a BaseModel, otherwise the cast throws.
    if (((BaseModel) response.body()).getCode() != 1000) {
      // 这些 code 视为认证失败
      if (((BaseModel) response.body()).getCode() == 1011
              || (((BaseModel) response.body()).getCode() >= 2000 && ((BaseModel) response.body()).getCode() <= 2006)
              || ((BaseModel) response.body()).getCode() == 8002
      ) {
        return new AuthException();
      } else {
        return new WSTException(((BaseModel) response.body()).getMsg());
      }
    }
    return null;
  }


  public void detachView() {
    onUnSubscription();
    mvpView = null;
    appStores = null;

  }

  /**
   * Cancels each tracked call and then nulls the list, so addSubscription needs a new attachView
   * before it works again.
   */
  public void onUnSubscription() {
    if (calls != null && calls.size() > 0) {
      for (int i = 0; i < calls.size(); i++) {
        calls.get(i).cancelRequest();
      }
      calls.clear();

    }
    calls = null;
  }

  public void addSubscription(Observable observable, ApiCallback subscriber) {

    // The transformer is chosen by view type and may be null when the view is neither BaseActivity
    // nor BaseFragment.
    LifecycleTransformer<Object> bindToLifecycle = bindUntilEvent();
    if (bindToLifecycle != null) {
      observable.compose(bindToLifecycle);
    }

    // Tracked before subscribing so the cancel paths can reach the callback; the list is null
    // before attachView and after detachView.
    calls.add(subscriber);
    observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
  }

  public LifecycleTransformer<Object> bindUntilEvent() {
    if (mvpView instanceof BaseActivity) {
      return ((BaseActivity<?>) mvpView).bindToLifecycle();
    } else if (mvpView instanceof BaseFragment) {
      return ((BaseFragment<?>) mvpView).bindToLifecycle();
    }
    return null;
  }

  public Context getContext() {
    if (mvpView != null) {
      if (mvpView instanceof Activity) {
        return ((Activity) mvpView);
      } else if (mvpView instanceof Fragment) {
        return ((Fragment) mvpView).getActivity();
      } else if (mvpView instanceof android.app.Fragment) {
        return ((android.app.Fragment) mvpView).getActivity();
      }
    }
    return null;
  }


  /**
   * 从请求列表中移除回调
   *
   * @param apiCallback
   */
  public void removeCallBack(ApiCallback apiCallback) {
    try {
      LogUtils.d("presenter-removeCallBack,取消请求");
      // After detachView the list is null; the exception raised here is caught and printed.
      calls.remove(apiCallback);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取正在请求的任务数
   */
  public int getRequestCount() {
    // cleanAllRequest cancels but does not remove entries, so the count stays the same after it.
    return calls != null ? calls.size() : 0;
  }

  /**
   * 取消所有的请求
   */
  public void cleanAllRequest() {
    try {
      LogUtils.e("presenter-cleanAllRequest,清空请求");
      if (calls != null && calls.size() > 0) {
        for (int i = 0; i < calls.size(); i++) {
          calls.get(i).cancelRequest();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
