/*
 * Returns fixed splash-screen settings: only a logo drawable, with label and background colors of
 * 16777215 (0xFFFFFF, every channel at its maximum). The image, name, version and message ids are
 * zero, there is no animation and the gradient is null.
 */
package com.selrovo.flexegossignature.wdgen;

import com.selrovo.flexegossignature.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen
{
	public int getIdImageFond()
	{
		return 0;
	}
	
	public int getModeAffichageImageFond()
	{
		return 0;
	}
	
	public int getIdLogo()
	{
		return R.drawable.optinet_software_15mm_high_1;
	}
	
	public int getIdNomApplication()
	{
		return 0;
	}
	
	public int getIdInfoVersion()
	{
		return 0;
	}
	
	public boolean isAvecAnimationChargement()
	{
		return false;
	}
	
	public int getIdMessageChargement()
	{
		return 0;
	}
	
	public int getCouleurLibelle()
	{
		return 16777215;
	}
	
	public IWDDegrade getFondDegrade()
	{
		return null;
	}
	
	public int getCouleurFond()
	{
		return 16777215;
	}
	
}
