/*
 * Keeps the chosen package names in a private app file named items, each name followed by '-', and
 * turns that list into menu entries. saveItems writes the file, loadItems reads it back, and
 * getItems combines the saved names with the fixed entries, looking each package up in the
 * PackageManager. The singleton holds the fixed entries and reuses its two lists across calls.
 */
package org.weltedex.quicklogin.menu;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.weltedex.quicklogin.AppItem;
import org.weltedex.quicklogin.MainService;

public class ItemManager {
	private static ItemManager instance;
	private List<AppItem> visibleItems;
	private List<AppItem> accountItems;
	private ManageAccountItem manageItem = new ManageAccountItem();
	private RecommendItem recommendItem = new RecommendItem();
	private HelpItem helpItem=new HelpItem();
	private AddItem addItem = new AddItem();
	
	private ItemManager(){
	}

	/**
	 * Reads the whole stream into memory in 1024-byte chunks and decodes it with the platform
	 * default charset. If a read fails it returns null.
	 */
	private final static String readStream(FileInputStream inStream) {  
		 ByteArrayOutputStream bout;
		try {
			bout = new ByteArrayOutputStream( );  
			byte[] buffer = new byte[1024];  
			int len;  
		   while((len = inStream.read(buffer)) != -1){  
			   bout.write(buffer, 0, len);  
		   }
	      bout.close();  
	        inStream.close();  
	        return bout.toString();  
		 } catch (IOException e) {
		 }
        return null;
	}  
	
	public static List<String> loadItems(Context context){
		List<String> items =new ArrayList<String>();
		try {
			// Splitting "com.a-com.b-" gives com.a and com.b. An empty file gives one empty
			// string, which the check below drops, so the result is an empty list.
			for(String packageName:readStream(context.openFileInput("items")).split("-")){
				if(packageName!=null && !packageName.trim().equals("")){
					items.add(packageName);
				}
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} 
		return items;
	}
	
	public static ItemManager getInstance(){
		if(instance==null){
			instance = new ItemManager();
		}
		return instance;
	}
	
	public static void saveItems(Context context,List<String> packages){
		try (FileOutputStream outputStream = context.openFileOutput("items",Context.MODE_PRIVATE)) {
			StringBuffer buffer = new StringBuffer();
			for(String packageName:packages){
				// Every name gets a trailing '-', so ["com.a","com.b"] is written as
				// "com.a-com.b-". MODE_PRIVATE replaces the old contents, and an empty list writes
				// an empty file.
				buffer.append(packageName).append("-");
			}
			outputStream.write(buffer.toString().getBytes());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 *  Builds the menu items: the fixed entries, one entry per saved package, and the add entry.
	 */
	public List<AppItem> getItems(){
		if(visibleItems==null){
			visibleItems = new ArrayList<AppItem>();
		}else{
			// The same list object is returned each time, so a caller holding an earlier result
			// sees it cleared and refilled.
			visibleItems.clear();
		}
		visibleItems.add(manageItem);
		visibleItems.add(helpItem);
	
		
		Context context = MainService.getInstance();
		List<String> packages = loadItems(context);
		AppItem item;
		PackageManager packMan = context.getPackageManager(); 
		PackageInfo packInfo;
		
		if(accountItems==null){
			accountItems = new ArrayList<AppItem>();
		}else{
			accountItems.clear();
		}
		for(String packageName:packages){
			try {
				packInfo = packMan.getPackageInfo(packageName, 0);
				item = new AppItem();
				item.packageName = packageName;
				item.icon = packInfo.applicationInfo.loadIcon(packMan);
				item.label = packInfo.applicationInfo.loadLabel(packMan).toString();
				accountItems.add(item);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		for(AppItem aitem:accountItems){
			visibleItems.add(aitem);
		}

		visibleItems.add(addItem);
		
		return visibleItems;
	}
}
