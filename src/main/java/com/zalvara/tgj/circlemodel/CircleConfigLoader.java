/*
 * Supplies circle-feature settings (label types, type and distance filter options, video size
 * limit, cache expiry, machine types) by layering three sources: a hardcoded default, the bundled
 * staticinfo.json asset, then the StaticInfo object cached under the key "staticRes". Each getter
 * re-reads and re-parses the asset with Gson on every call, then lets the cached copy override it
 * when present. Most getters catch exceptions and return whatever they had built so far;
 * loadCircleLabelTypes and the cache half of getMachineParentTypes do not, so failures there reach
 * the caller.
 */
package com.zalvara.tgj.circlemodel;

import com.google.gson.Gson;
import com.zalvara.api.bean.CircleDistanceData;
import com.zalvara.api.bean.CircleLabelType;
import com.zalvara.api.bean.MachineParentType;
import com.zalvara.api.bean.MachineTypeChild;
import com.zalvara.api.bean.StaticInfo;
import com.zalvara.common.util.CacheStore;
import com.zalvara.tgj.TGJApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CircleConfigLoader {
    //先读取assets中的配置，缓存中有配置时以缓存为准
    private List<CircleLabelType> loadCircleLabelTypes(){
        List<CircleLabelType> types=new ArrayList<>() ;
        String json=readAssetFile("staticinfo.json");
        Gson gson=new Gson();
        StaticInfo staticInfo=gson.fromJson(json,StaticInfo.class);
        if(staticInfo!=null&&staticInfo.getCircleConfig()!=null&&staticInfo.getCircleConfig().getTypeList()!=null){
            types.addAll(staticInfo.getCircleConfig().getTypeList());
        }
        CacheStore mCacheStore=CacheStore.get(TGJApplication.getInstance());
        if(mCacheStore==null){
            return types;
        }
        // The cast assumes whatever is stored under "staticRes" is a StaticInfo; the same key
        // feeds every getter here and UrlProvider.
        StaticInfo cachedStaticInfo = (StaticInfo) mCacheStore.getAsObject("staticRes");
        if(cachedStaticInfo==null){
            return types;
        }
        if(cachedStaticInfo.getCircleConfig()==null){
            return types ;
        }
        List<CircleLabelType> loadTypes=cachedStaticInfo.getCircleConfig().getTypeList();
        if(loadTypes!=null&&loadTypes.size()!=0){
            types.clear();
            types.addAll(loadTypes);
        }

        return  types;
    }
    /**
     * Flattens the children of every parent type, in parent order, into one list; the parents come
     * from getMachineParentTypes, so the same asset-then-cache rule decides which machine types
     * appear.
     */
    public ArrayList<MachineTypeChild> getMachineChildren(){
        ArrayList<MachineTypeChild> children=new ArrayList<>();
        ArrayList<MachineParentType> parentList=getMachineParentTypes();
        for (int i =0;i<parentList.size();i++){
            children.addAll(parentList.get(i).getChildren());
        }
        return children;
    }



    /**
     * Starts at 30, takes the asset's cacheExpire when the asset has a circle config, then the
     * cached config's value when present; a cached 0 still wins, since this number gets no
     * emptiness check.
     */
    public int getCacheExpire(){
        int value=30;
        try{
            String json=readAssetFile("staticinfo.json");
            Gson gson=new Gson();
            StaticInfo staticInfo=gson.fromJson(json,StaticInfo.class);
            if(staticInfo!=null&&staticInfo.getCircleConfig()!=null){
                value=staticInfo.getCircleConfig().getCacheExpire();
            }
            CacheStore mCacheStore=CacheStore.get(TGJApplication.getInstance());
            if(mCacheStore==null){
                return value;
            }
            StaticInfo cachedStaticInfo = (StaticInfo) mCacheStore.getAsObject("staticRes");
            if(cachedStaticInfo==null){
                return value;
            }
            if(cachedStaticInfo.getCircleConfig()==null){
                return value ;
            }
            value=cachedStaticInfo.getCircleConfig().getCacheExpire();

        }catch (Exception e){
            e.printStackTrace();
        }
        return  value;
    }

    /**
     * The hardcoded 10/20/50/100/200 options are the fallback. A non-null asset distance list
     * replaces them, and a non-null cached list replaces that in turn. If an exception occurs
     * after a clear, the partly filled list is returned.
     */
    public ArrayList<OptionItem> getDistanceOptions() {
        //获取筛选距离列表
        ArrayList<OptionItem> mDistanceList = new ArrayList<>();
        try{
            OptionItem item = new OptionItem(10, "10km");
            mDistanceList.add(item);
            item = new OptionItem(20, "20km");
            mDistanceList.add(item);
            item = new OptionItem(50, "50km");
            mDistanceList.add(item);
            item = new OptionItem(100, "100km");
            mDistanceList.add(item);
            item = new OptionItem(200, "200km");
            mDistanceList.add(item);
            String json=readAssetFile("staticinfo.json");
            Gson gson=new Gson();
            StaticInfo staticInfo=gson.fromJson(json,StaticInfo.class);
            if(staticInfo!=null&&staticInfo.getCircleConfig()!=null&&staticInfo.getCircleConfig().getDistanceList()!=null){
                // Clearing here drops the hardcoded defaults whenever the asset defines a list,
                // even an empty one.
                mDistanceList.clear();
                List<CircleDistanceData> distanceList=staticInfo.getCircleConfig().getDistanceList();
                for (int i =0;i<distanceList.size();i++){
                    item = new OptionItem(distanceList.get(i).getValue(), distanceList.get(i).getLabel());
                    mDistanceList.add(item);
                }
            }
            CacheStore mCacheStore=CacheStore.get(TGJApplication.getInstance());
            if(mCacheStore==null){
                return mDistanceList;
            }
            StaticInfo cachedStaticInfo = (StaticInfo) mCacheStore.getAsObject("staticRes");
            if(cachedStaticInfo==null){
                return mDistanceList;
            }
            if(cachedStaticInfo.getCircleConfig()==null){
                return mDistanceList ;
            }
            List<CircleDistanceData> resultDistanceList=cachedStaticInfo.getCircleConfig().getDistanceList();
            if(resultDistanceList==null){
                return mDistanceList;
            }

            mDistanceList.clear();
            for (int i =0;i<resultDistanceList.size();i++){
                item = new OptionItem(resultDistanceList.get(i).getValue(), resultDistanceList.get(i).getLabel());
                mDistanceList.add(item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return mDistanceList;
    }

    /**
     * The default is 15*100 = 1500; a configured videoSize is scaled by 100 the same way, e.g.
     * videoSize 20 gives 2000. The cached config wins over the asset whenever it has a circle
     * config.
     */
    public int getVideoSizeLimit() {
        //获取视频大小限制
        int value=15*100;
        try{
            String json=readAssetFile("staticinfo.json");
            Gson gson=new Gson();
            StaticInfo staticInfo=gson.fromJson(json,StaticInfo.class);
            if(staticInfo!=null&&staticInfo.getCircleConfig()!=null){
                value=staticInfo.getCircleConfig().getVideoSize()*100;
            }
            CacheStore mCacheStore=CacheStore.get(TGJApplication.getInstance());
            if(mCacheStore==null){
                return value;
            }
            StaticInfo cachedStaticInfo = (StaticInfo) mCacheStore.getAsObject("staticRes");
            if(cachedStaticInfo==null){
                return value;
            }
            if(cachedStaticInfo.getCircleConfig()==null){
                return value ;
            }
            value=cachedStaticInfo.getCircleConfig().getVideoSize()*100;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Returns the first loaded label type whose type matches, as the loaded object itself;
     * otherwise a placeholder named "--" with fixed background and text colours, so callers always
     * get a non-null label.
     */
    public CircleLabelType getCircleLabelType(int type){
        //按类型获取标签样式
        CircleLabelType circleLabel = new CircleLabelType();
        circleLabel.setBgColor("#f5f7fa");
        circleLabel.setTxtColor("#88a4d1");
        circleLabel.setName("--");
        List<CircleLabelType> labeltypes=loadCircleLabelTypes();
        if(labeltypes==null||labeltypes.size()==0){
            return circleLabel;
        }
        for(int i=0;i<labeltypes.size();i++){
            if(type==labeltypes.get(i).getType()){
                return labeltypes.get(i);
            }
        }
        return circleLabel;
    }

    /**
     * Same layering as getDistanceOptions, but the cached type list must be non-empty to replace
     * the asset list; each CircleLabelType becomes an option keyed by its type, with its name as
     * the text.
     */
    public ArrayList<OptionItem> getTypeOptions() {
        //获取类型列表
        ArrayList<OptionItem> mTypeList = new ArrayList<>();
        try{
            OptionItem item = new OptionItem(1, "动态");
            mTypeList.add(item);
            item = new OptionItem(2, "求租");
            mTypeList.add(item);
            item = new OptionItem(3, "出租");
            mTypeList.add(item);
            item = new OptionItem(4, "求职");
            mTypeList.add(item);
            item = new OptionItem(5, "招聘");
            mTypeList.add(item);

            String json=readAssetFile("staticinfo.json");
            Gson gson=new Gson();
            StaticInfo staticInfo=gson.fromJson(json,StaticInfo.class);
            if(staticInfo!=null&&staticInfo.getCircleConfig()!=null&&staticInfo.getCircleConfig().getTypeList()!=null){
                mTypeList.clear();
                List<CircleLabelType> typeList=staticInfo.getCircleConfig().getTypeList();
                for (int i =0;i<typeList.size();i++){
                    CircleLabelType circletype=typeList.get(i);
                    item = new OptionItem(circletype.getType(), circletype.getName());
                    mTypeList.add(item);
                }
            }
            CacheStore mCacheStore=CacheStore.get(TGJApplication.getInstance());
            if(mCacheStore==null){
                return mTypeList;
            }
            StaticInfo cachedStaticInfo = (StaticInfo) mCacheStore.getAsObject("staticRes");
            if(cachedStaticInfo==null){
                return mTypeList;
            }
            if(cachedStaticInfo.getCircleConfig()==null){
                return mTypeList ;
            }

            List<CircleLabelType> typeList=cachedStaticInfo.getCircleConfig().getTypeList();
            if(typeList==null||typeList.size()==0){
                return mTypeList;
            }
            mTypeList.clear();

            for (int i =0;i<typeList.size();i++){
                CircleLabelType circletype=typeList.get(i);
                item = new OptionItem(circletype.getType(), circletype.getName());
                mTypeList.add(item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return mTypeList;
    }
    /**
     * Reads the asset line by line and joins the lines with no separator, which drops newlines but
     * keeps JSON parseable. A read failure is printed and yields the text read so far, possibly
     * empty, which the callers' null checks on the parsed StaticInfo then have to absorb.
     */
    public String readAssetFile(String filePath){
        String content="";
        try(InputStreamReader inputReader = new InputStreamReader( TGJApplication.getInstance().getAssets().open(filePath) );
            BufferedReader bufReader = new BufferedReader(inputReader)){
            String line;
            while (( line = bufReader.readLine()) != null){
                content += line;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Scans all machine children and returns the name of the last one whose id equals the given id
     * (Objects.equals, so a null id matches a null child id); returns an empty string when none
     * match.
     */
    public String getMachineNameById(String id){
        ArrayList<MachineTypeChild> children=getMachineChildren();
        String name="";
        for (int i =0;i<children.size();i++){
            MachineTypeChild child=children.get(i);
            if(Objects.equals(child.getId(), id)){
                name=child.getName();
            }
        }
        return name;
    }

    /**
     * Asset machine types are the base, with parse errors swallowed silently; the cached list
     * replaces them only when non-empty. The cache lookups sit outside the try, so their
     * exceptions propagate.
     */
    public ArrayList<MachineParentType> getMachineParentTypes() {
        ArrayList<MachineParentType> mMachineTypeList = new ArrayList<>();
        try{
            String json=readAssetFile("staticinfo.json");
            Gson gson=new Gson();
            StaticInfo staticInfo=gson.fromJson(json,StaticInfo.class);
            if(staticInfo!=null&&staticInfo.getMachineTypes()!=null){
                if(staticInfo.getMachineTypes().size()>0){
                    mMachineTypeList.clear();
                    mMachineTypeList.addAll(staticInfo.getMachineTypes());
                }
            }
        } catch (Exception e) {

        }
        CacheStore mCacheStore=CacheStore.get(TGJApplication.getInstance());
        if(mCacheStore==null){
            return mMachineTypeList;
        }
        StaticInfo cachedStaticInfo = (StaticInfo) mCacheStore.getAsObject("staticRes");
        if(cachedStaticInfo==null){
            return mMachineTypeList;
        }
        if(cachedStaticInfo.getMachineTypes()==null){
            return mMachineTypeList ;
        }
        if(cachedStaticInfo.getMachineTypes().size()==0){
            return mMachineTypeList ;
        }
        // Clearing first makes the result hold only the cached types rather than the asset ones
        // plus the cached ones.
        mMachineTypeList.clear();
        for (int i =0;i<cachedStaticInfo.getMachineTypes().size();i++){
            mMachineTypeList.add(cachedStaticInfo.getMachineTypes().get(i));
        }

        return mMachineTypeList;
    }
}
