-- Builds lite.db beside it, the location list the lite, portal and mouza-map screens read:
--   rm -f src/main/assets/lite.db && sqlite3 src/main/assets/lite.db < src/main/assets/lite.sql
-- Codes are TEXT (leading zeros stay); idn = DCODE || BCODE || MOUCODE; no ']' in a code or name.
CREATE TABLE Dcode (DCODE TEXT, dname_bn TEXT, dname_en TEXT, dname TEXT);
CREATE TABLE BCODE (BCODE TEXT, Dcode TEXT, bname_bn TEXT, bname_en TEXT, bname TEXT);
CREATE TABLE Moucode (DCODE TEXT, BCODE TEXT, MOUCODE TEXT, uni_mouname TEXT, eng_mouname TEXT, idn TEXT, mouname TEXT);
INSERT INTO Dcode VALUES ('13', 'নদিয়া', 'Nadia', 'Nadia'), ('04', 'বাঁকুড়া', 'Bankura', 'Bankura');
INSERT INTO BCODE VALUES ('05', '13', 'কৃষ্ণনগর-১', 'Krishnanagar-I', 'Krishnanagar-I'),
  ('07', '13', 'রানাঘাট-১', 'Ranaghat-I', 'Ranaghat-I'),
  ('02', '04', 'বাঁকুড়া-১', 'Bankura-I', 'Bankura-I');
INSERT INTO Moucode VALUES ('13', '05', '012', 'ভালুকা', 'Bhaluka', '1305012', 'Bhaluka'),
  ('13', '05', '020', 'দোগাছি', 'Dogachhi', '1305020', 'Dogachhi'),
  ('13', '07', '031', 'আনুলিয়া', 'Anulia', '1307031', 'Anulia'),
  ('04', '02', '044', 'কেঞ্জাকুড়া', 'Kenjakura', '0402044', 'Kenjakura');
