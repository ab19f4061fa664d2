/*
 * Holds up to seven numbered steps, each stored as a description, a step URL and a photo URL.
 * These sit in separate fields rather than a list, alongside two int ids and five more text
 * fields. Every method is a plain getter or setter on one field with no check, so unset strings
 * read null and the ids read 0. Code that walks the steps must call each numbered accessor in
 * turn. Adding an eighth step means adding three fields and six accessors.
 */
package com.yw.zaodao.qqxs.models.bean;

public class PartTimeStepInfo {
    /**
     * Both ids are int, so an absent id reads 0 rather than null and cannot be told apart from a
     * real id of 0.
     */
    private int stepid;
    private int pubparttimeid;

    /**
     * First of seven steps; each step N uses the same three fields stepDescN, stepUrlN and
     * photoUrlN. Nothing requires lower steps to be filled before higher ones, so step 3 can be
     * set while step 2 stays null.
     */
    private String stepDesc1;

    private String stepUrl1;

    private String photoUrl1;

    private String stepDesc2;

    private String stepUrl2;

    private String photoUrl2;

    private String stepDesc3;

    private String stepUrl3;

    private String photoUrl3;

    private String stepDesc4;

    private String stepUrl4;

    private String photoUrl4;

    private String stepDesc5;

    private String stepUrl5;

    private String photoUrl5;

    private String stepDesc6;

    private String stepUrl6;

    private String photoUrl6;

    private String stepDesc7;

    private String stepUrl7;

    private String photoUrl7;


    /**
     * These five fields stand apart from the numbered steps; nothing in this class ties them to
     * any particular step.
     */
    private String characterHeadline;

    private String characterReq;

    private String photoHeadline;

    private String photoReq;

    /**
     * A single string, separate from the seven photoUrlN fields, and read and written only through
     * getPhoto and setPhoto.
     */
    private String photo;

    public int getStepid() {
        return stepid;
    }

    public void setStepid(int stepid) {
        this.stepid = stepid;
    }

    public int getPubparttimeid() {
        return pubparttimeid;
    }

    public void setPubparttimeid(int pubparttimeid) {
        this.pubparttimeid = pubparttimeid;
    }

    /**
     * Plain accessor for step 1; the accessors for steps 2 to 7 follow the same pattern. A loop
     * over the steps therefore has to pick the getter by number, for example through a switch over
     * 1 to 7.
     */
    public String getStepDesc1() {
        return stepDesc1;
    }

    public void setStepDesc1(String stepDesc1) {
        this.stepDesc1 = stepDesc1;
    }

    public String getStepUrl1() {
        return stepUrl1;
    }

    public void setStepUrl1(String stepUrl1) {
        this.stepUrl1 = stepUrl1;
    }

    public String getPhotoUrl1() {
        return photoUrl1;
    }

    public void setPhotoUrl1(String photoUrl1) {
        this.photoUrl1 = photoUrl1;
    }

    public String getStepDesc2() {
        return stepDesc2;
    }

    public void setStepDesc2(String stepDesc2) {
        this.stepDesc2 = stepDesc2;
    }

    public String getStepUrl2() {
        return stepUrl2;
    }

    public void setStepUrl2(String stepUrl2) {
        this.stepUrl2 = stepUrl2;
    }

    public String getPhotoUrl2() {
        return photoUrl2;
    }

    public void setPhotoUrl2(String photoUrl2) {
        this.photoUrl2 = photoUrl2;
    }

    public String getStepDesc3() {
        return stepDesc3;
    }

    public void setStepDesc3(String stepDesc3) {
        this.stepDesc3 = stepDesc3;
    }

    public String getStepUrl3() {
        return stepUrl3;
    }

    public void setStepUrl3(String stepUrl3) {
        this.stepUrl3 = stepUrl3;
    }

    public String getPhotoUrl3() {
        return photoUrl3;
    }

    public void setPhotoUrl3(String photoUrl3) {
        this.photoUrl3 = photoUrl3;
    }

    public String getStepDesc4() {
        return stepDesc4;
    }

    public void setStepDesc4(String stepDesc4) {
        this.stepDesc4 = stepDesc4;
    }

    public String getStepUrl4() {
        return stepUrl4;
    }

    public void setStepUrl4(String stepUrl4) {
        this.stepUrl4 = stepUrl4;
    }

    public String getPhotoUrl4() {
        return photoUrl4;
    }

    public void setPhotoUrl4(String photoUrl4) {
        this.photoUrl4 = photoUrl4;
    }

    public String getStepDesc5() {
        return stepDesc5;
    }

    public void setStepDesc5(String stepDesc5) {
        this.stepDesc5 = stepDesc5;
    }

    public String getStepUrl5() {
        return stepUrl5;
    }

    public void setStepUrl5(String stepUrl5) {
        this.stepUrl5 = stepUrl5;
    }

    public String getPhotoUrl5() {
        return photoUrl5;
    }

    public void setPhotoUrl5(String photoUrl5) {
        this.photoUrl5 = photoUrl5;
    }

    public String getStepDesc6() {
        return stepDesc6;
    }

    public void setStepDesc6(String stepDesc6) {
        this.stepDesc6 = stepDesc6;
    }

    public String getStepUrl6() {
        return stepUrl6;
    }

    public void setStepUrl6(String stepUrl6) {
        this.stepUrl6 = stepUrl6;
    }

    public String getPhotoUrl6() {
        return photoUrl6;
    }

    public void setPhotoUrl6(String photoUrl6) {
        this.photoUrl6 = photoUrl6;
    }

    public String getStepDesc7() {
        return stepDesc7;
    }

    public void setStepDesc7(String stepDesc7) {
        this.stepDesc7 = stepDesc7;
    }

    public String getStepUrl7() {
        return stepUrl7;
    }

    public void setStepUrl7(String stepUrl7) {
        this.stepUrl7 = stepUrl7;
    }

    public String getPhotoUrl7() {
        return photoUrl7;
    }

    public void setPhotoUrl7(String photoUrl7) {
        this.photoUrl7 = photoUrl7;
    }

    public String getCharacterHeadline() {
        return characterHeadline;
    }

    public void setCharacterHeadline(String characterHeadline) {
        this.characterHeadline = characterHeadline;
    }

    public String getCharacterReq() {
        return characterReq;
    }

    public void setCharacterReq(String characterReq) {
        this.characterReq = characterReq;
    }

    public String getPhotoHeadline() {
        return photoHeadline;
    }

    public void setPhotoHeadline(String photoHeadline) {
        this.photoHeadline = photoHeadline;
    }

    public String getPhotoReq() {
        return photoReq;
    }

    public void setPhotoReq(String photoReq) {
        this.photoReq = photoReq;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
