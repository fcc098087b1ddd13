/*
 * Loads emoticon definitions from an XML file, indexes them by tag, and turns tag text into inline
 * images. The XML comes from the default plugin's file directory when a plugin exists, or from the
 * app assets otherwise. getEmoticonList reads the XML and sets the shared filePath, getEmoticonMap
 * keys that list by tag, and applyEmoticons and toEmoticonText look each tag up in the map and
 * decode its image through getBitmapByFile. With a plugin present, getBitmapByFile reads from
 * filePath, so getEmoticonList must run first; before that filePath is empty and the path becomes
 * "/" plus the file name.
 */
package com.app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Emoticon;
import com.app.plugin.PluginB;

import app.plugin.PluginManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EmoticonUtil {
    /**
     * Tag-to-emoticon map built by getEmoticonMap and kept across calls once it holds at least one
     * entry.
     */
    private static Map<String,Emoticon> emoticonMap;
    /**
     * Root folder for emoticon files, set by getEmoticonList to the plugin's file path, or to the
     * asset URI when no plugin is present; only the plugin branch of getBitmapByFile reads it.
     */
    private static String filePath="";
    private static List<Emoticon> emoticons;

    /**
     * Decodes one emoticon image, from filePath on disk when a default plugin exists, else from
     * the APK assets with file as the asset path. Returns null when the plugin file is missing,
     * the stream can't be opened, or BitmapFactory can't decode the data.
     */
    public static Bitmap getBitmapByFile(Context context, String file) {
        Bitmap bitmap = null;
        try {
            InputStream inputStream=null;
            if (PluginManager.getInstance().getDefaultPlugin() != null) {
                String path = filePath + "/" + file;
                File emoticonFile = new File(path);
                if (!emoticonFile.exists()) {
                    return null;
                }
                inputStream=new FileInputStream(emoticonFile);
            }else {
                AssetManager assetManager = context.getAssets();
                inputStream= assetManager.open(file);
            }
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Parses every Emoticon element, taking its ID, Tag and File attributes; the stored image path
     * is emoji/default/ plus the File attribute. Any failure is printed and the entries parsed so
     * far are returned, so callers get an empty or partial list rather than an exception.
     */
    public static List<Emoticon> getEmoticonList(Context context,String file){

        if(emoticons!=null&&emoticons.size()>0){
            return  emoticons;
        }
        Context appContext = RuntimeData.getInstance().getContext();
        PluginB plugin = PluginManager.getInstance().getDefaultPlugin();
        if (plugin == null) {
            filePath = "file:///android_asset";
        } else {
            filePath = plugin.getFilePath();
        }
        String path = filePath + "/" + file;
        List<Emoticon> emojis=new ArrayList();
        try {
            InputStream inputStream=null;
            if (plugin != null) {
                File emoticonFile = new File(path);
                if (!emoticonFile.exists()) {
                    // A missing XML file under the plugin folder yields an empty list.
                    return emojis;
                }
                inputStream=new FileInputStream(emoticonFile);
            }else {
                AssetManager assetManager = appContext.getAssets();
                inputStream= assetManager.open(file);
            }

            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = builder.parse(inputStream);
            Element root= document.getDocumentElement();
            NodeList emoticonList=root.getElementsByTagName("Emoticon");
            for (int i = 0; i < emoticonList.getLength(); i++) {
                Element emoticonE= (Element) emoticonList.item(i);
                String idStr=emoticonE.getAttribute("ID");
                String tag=emoticonE.getAttribute("Tag");
                String bitmapFile =emoticonE.getAttribute("File");
                Emoticon emoticon=new Emoticon(idStr,tag,"emoji/default/"+bitmapFile);
                emojis.add(emoticon);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return emojis;
    }

    public static Map<String,Emoticon> getEmoticonMap(Context context){
        // The map is rebuilt whenever it is empty, so a failed or empty XML load is tried again on
        // the next call.
        if(emoticonMap!=null&&emoticonMap.size()>0){
            return emoticonMap;
        }
        emoticonMap=new HashMap<>();
        List<Emoticon> emoticons=getEmoticonList(context,"emoji/emoji.xml");
        for (Emoticon emoticon:emoticons) {
            // Keyed by Tag; when two entries share a tag, the later one in the XML replaces the
            // earlier one.
            emoticonMap.put(emoticon.getTag(),emoticon);
        }
        return emoticonMap;
    }

    /**
     * Shows each emoticon tag of the text as its image, sizeDp high.
     */
    public static SpannableStringBuilder applyEmoticons(Context context, SpannableStringBuilder builder, Map<String, Emoticon> map, int sizeDp) {
        if (map == null) {
            return builder;
        }
        // Matches are searched in this snapshot, and setSpan leaves the text unchanged, so the
        // indices stay valid for the builder.
        String text = builder.toString();
        int size = DisplayHelper.dp2px(sizeDp);
        for (Map.Entry<String, Emoticon> entry : map.entrySet()) {
            String tag = entry.getKey();
            // Empty tags are skipped because indexOf("") matches at every position and index would
            // never advance, so the loop would not end.
            if (tag == null || tag.length() == 0) {
                continue;
            }
            // Finds non-overlapping matches: for text hi[s][s] and tag [s] of length 3, matches
            // are at 2 and 5, then the search from 8 returns -1.
            int index = text.indexOf(tag);
            while (index > -1) {
                // The image is decoded again for each occurrence; when it can't be loaded, that
                // occurrence stays plain text.
                Bitmap bitmap = getBitmapByFile(context, entry.getValue().getFile());
                if (bitmap != null) {
                    Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    drawable.setBounds(0, 0, size, size);
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the
                    // image span.
                    builder.setSpan(new ImageSpan(drawable), index, index + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                index = text.indexOf(tag, index + tag.length());
            }
        }
        return builder;
    }

    public static SpannableStringBuilder toEmoticonText(Context context, String content, Map<String, Emoticon> map, int sizeDp) {
        // Null content becomes an empty builder, so the result is never null.
        return applyEmoticons(context, new SpannableStringBuilder(content == null ? "" : content), map, sizeDp);
    }
}
